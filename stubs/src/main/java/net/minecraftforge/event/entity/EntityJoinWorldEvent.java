// Stand-in for Forge's EntityJoinWorldEvent: posted when an entity joins the world.
package net.minecraftforge.event.entity;

import net.minecraftforge.fml.common.eventhandler.Event;

public class EntityJoinWorldEvent extends Event {
}

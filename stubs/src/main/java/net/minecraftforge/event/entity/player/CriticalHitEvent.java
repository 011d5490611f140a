// Stand-in for Forge's CriticalHitEvent: posted when a player's attack lands, saying whether the game made it critical.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.Entity;
import net.minecraftforge.fml.common.eventhandler.Event;

public class CriticalHitEvent extends Event {
    private final Entity target;
    private final boolean vanillaCritical;

    public CriticalHitEvent(Entity target, boolean vanillaCritical) {
        this.target = target;
        this.vanillaCritical = vanillaCritical;
    }

    public Entity getTarget() {
        return target;
    }

    public boolean isVanillaCritical() {
        return vanillaCritical;
    }
}

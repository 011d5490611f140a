// Stand-in for the game's DataParameter (the host): the key of one synced value of an entity.
package net.minecraft.network.datasync;

public class DataParameter<T> {
}

// Stand-in for the game's ItemAir (the host): the item of an empty slot.
package net.minecraft.item;

public class ItemAir extends Item {
    public ItemAir() {
        super(0);
    }
}

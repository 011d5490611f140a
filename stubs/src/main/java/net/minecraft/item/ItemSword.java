// Stand-in for the game's ItemSword (the host).
package net.minecraft.item;

public class ItemSword extends Item {
    public ItemSword(int id) {
        super(id);
    }
}

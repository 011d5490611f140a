// Stand-in for the game's Item (the host): an item with its numeric id, its use action and how long its use lasts.
package net.minecraft.item;

public class Item {
    private final int id;
    public EnumAction action = EnumAction.NONE;
    public int useDuration;

    public Item(int id) {
        this.id = id;
    }

    public static int func_150891_b(Item item) {
        return item.id;
    }
}

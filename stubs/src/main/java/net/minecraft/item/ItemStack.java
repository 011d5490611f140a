// Stand-in for the game's ItemStack (the host).
package net.minecraft.item;

public class ItemStack {
    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item func_77973_b() {
        return item;
    }

    public EnumAction func_77975_n() {
        return item.action;
    }
}

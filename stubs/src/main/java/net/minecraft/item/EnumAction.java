// Stand-in for the game's EnumAction (the host): what using an item does.
package net.minecraft.item;

public enum EnumAction {
    NONE, EAT, BOW
}

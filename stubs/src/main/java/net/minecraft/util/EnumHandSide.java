// Stand-in for the game's EnumHandSide (the host).
package net.minecraft.util;

public enum EnumHandSide {
    LEFT, RIGHT;

    public EnumHandSide func_188468_a() {
        return this == LEFT ? RIGHT : LEFT;
    }
}

// Stand-in for the game's EnumActionResult (the host).
package net.minecraft.util;

public enum EnumActionResult {
    SUCCESS
}

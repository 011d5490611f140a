// Stand-in for the game's FontRenderer (the renderer): draws nothing, keeps each string with its place and colour.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
    /** Each drawn string as {text, x, y, colour}. */
    public final List<Object[]> drawn = new ArrayList<>();

    // Every character is taken as 6 wide, the width of most of the game's font.
    public int func_78256_a(String text) {
        return text.length() * 6;
    }

    public int func_175063_a(String text, float x, float y, int color) {
        drawn.add(new Object[]{text, x, y, color});
        return (int) x + func_78256_a(text);
    }
}

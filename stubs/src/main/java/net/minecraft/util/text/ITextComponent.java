// Stand-in for the game's ITextComponent (the host): a piece of chat text.
package net.minecraft.util.text;

public interface ITextComponent {
    String func_150254_d();
}

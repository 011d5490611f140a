// Stand-in for the game's GuiScreen (the host): an open screen.
package net.minecraft.client.gui;

public class GuiScreen {
}

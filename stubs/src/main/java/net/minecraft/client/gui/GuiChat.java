// Stand-in for the game's GuiChat (the host): the open chat.
package net.minecraft.client.gui;

public class GuiChat extends GuiScreen {
}

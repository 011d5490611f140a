// Stand-in for the game's client (Minecraft 1.12.2, the host): the one client, whose state the host fills.
package net.minecraft.client;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;

public class Minecraft {
    private static final Minecraft instance = new Minecraft();

    public WorldClient field_71441_e;
    public EntityPlayerSP field_71439_g;
    public final GameSettings field_71474_y = new GameSettings();
    public GuiScreen field_71462_r;
    public final FontRenderer field_71466_p = new FontRenderer();
    public int field_71443_c = 854;
    public int field_71440_d = 480;
    public NetHandlerPlayClient connection;
    public Entity renderViewEntity;
    private final TextureManager textureManager = new TextureManager();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final RenderManager renderManager = new RenderManager();

    public static Minecraft func_71410_x() {
        return instance;
    }

    public static boolean func_71382_s() {
        return !instance.field_71474_y.hideGUI;
    }

    /**
     * Returns the connection field set directly, even when there is no player; the game's client
     * returns its player's connection instead, or null when there is no player.
     */
    public NetHandlerPlayClient func_147114_u() {
        return connection;
    }

    public TextureManager func_110434_K() {
        return textureManager;
    }

    public ItemRenderer func_175597_ag() {
        return itemRenderer;
    }

    public RenderManager func_175598_ae() {
        return renderManager;
    }

    public Entity func_175606_aa() {
        return renderViewEntity;
    }
}

/*
 * Builds one client per test JVM with its player, options file and connection, then runs Ess's
 * three loading phases in Forge's order: pre-init, init, post-init. Tests then call newWorld to
 * reset the world and what was drawn, otherPlayer to add other players, and post to fire events at
 * the mod. All fields are static and shared, so anything newWorld does not reset, such as options,
 * key state or teams, carries from one test into the next.
 */
package com.zennoto.mod.ess;

import com.mojang.authlib.GameProfile;

import java.io.File;
import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.renderer.Tessellator;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Ess started once for the whole test run as Forge starts it, in the stand-in client: a world with
 * the client's player in it.
 */
public final class Game {
    public static final Minecraft mc = Minecraft.func_71410_x();
    public static final EntityPlayerSP player = new EntityPlayerSP(new GameProfile("Player"));

    static {
        try {
            // The options get a temporary file, so saved settings, which ModifyDefaultSettingTest
            // reads back, land there; an IOException here fails class initialisation.
            mc.field_71474_y.optionsFile = File.createTempFile("options", ".txt");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        mc.field_71439_g = player;
        mc.renderViewEntity = player;
        mc.connection = new NetHandlerPlayClient();
        // Ess is created only here, and a static block runs once per class loader, so every test
        // class shares this one instance and its state.
        Ess ess = new Ess();
        ess.onFMLPreInit(new FMLPreInitializationEvent());
        ess.onFMLInit(new FMLInitializationEvent());
        ess.onFMLPostInit(new FMLPostInitializationEvent());
    }

    /** A new world holding only the client's player, and nothing drawn yet. */
    public static WorldClient newWorld() {
        mc.field_71441_e = new WorldClient();
        // The world always starts with the client's own player in it, so handlers that scan the
        // world's entities meet it and have to skip it themselves, as
        // RenderPlayerHeadArmourTipTest checks.
        mc.field_71441_e.entities.add(player);
        // Clearing the open screen and both drawn lists keeps one test's GUI and draw calls out of
        // the next.
        mc.field_71462_r = null;
        mc.field_71466_p.drawn.clear();
        Tessellator.func_178181_a().drawn.clear();
        return mc.field_71441_e;
    }

    /**
     * x is the only coordinate set; tests use it as a distance from the client's player, for
     * example 3 to stay in range and 30 to fall past 24 blocks.
     */
    public static AbstractClientPlayer otherPlayer(String name, double x) {
        AbstractClientPlayer other = new AbstractClientPlayer(new GameProfile(name));
        // Both fields get x, so the position reads the same whichever of them the code under test
        // uses.
        other.field_70165_t = x;
        other.field_70142_S = x;
        mc.field_71441_e.entities.add(other);
        return other;
    }

    public static boolean post(Event event) {
        // Returns what the bus returns: true when a handler cancelled the event, which tests
        // assert on.
        return MinecraftForge.EVENT_BUS.post(event);
    }
}

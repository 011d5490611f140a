// Stand-in for the mod library's MinecraftUtil: the client, its player and the scaled GUI size.
package com.netease.mc.pcmod.libs.util;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;

public class MinecraftUtil {
    public static Minecraft getMinecraft() {
        return Minecraft.func_71410_x();
    }

    public static EntityPlayerSP getPlayer() {
        return getMinecraft().field_71439_g;
    }

    public static int getRenderWidth() {
        return (int) Math.ceil((double) getMinecraft().field_71443_c / scaleFactor());
    }

    public static int getRenderHeight() {
        return (int) Math.ceil((double) getMinecraft().field_71440_d / scaleFactor());
    }

    // The game's rule: the largest scale up to the gui scale (0 is auto) that leaves at least 320x240.
    private static int scaleFactor() {
        Minecraft mc = getMinecraft();
        int limit = mc.field_71474_y.field_74335_Z == 0 ? 1000 : mc.field_71474_y.field_74335_Z;
        int scale = 1;
        while (scale < limit && mc.field_71443_c / (scale + 1) >= 320 && mc.field_71440_d / (scale + 1) >= 240) {
            scale++;
        }
        return scale;
    }
}

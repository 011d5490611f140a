/*
 * Forces four client option values the first time any entity-join-world event reaches this
 * instance after init. A boolean option is turned off, two int options are set to 0 and 2, and a
 * key binding's code is set to 0. Each value that differs is changed and the options are saved
 * right away, so up to four saves can happen in one call.
 */
package com.zennoto.mod.ess.option;

import com.netease.mc.pcmod.libs.log.Logger;
import com.netease.mc.pcmod.libs.proxy.IModProxy;
import com.netease.mc.pcmod.libs.util.MinecraftUtil;

import net.minecraft.client.Minecraft;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * @Description: 首次进入世界时修改游戏内设置项默认值
 */
public class ModifyDefaultSetting implements IModProxy {

    private boolean firstJoin = true;
    private final Minecraft mc = MinecraftUtil.getMinecraft();

    @Override
    public void onFMLInit(FMLInitializationEvent event) {
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onJoin(EntityJoinWorldEvent e) {
        if(!firstJoin)
            return;

        if(mc.field_71474_y.field_189989_R) {
            mc.field_71474_y.field_189989_R = false;
            mc.field_71474_y.func_74303_b();

            Logger.info("save options autoJump success!");
        }

        if(mc.field_71474_y.field_186716_M != 0) {
            mc.field_71474_y.field_186716_M = 0;
            mc.field_71474_y.func_74303_b();

            Logger.info("save options attackIndicator success!");
        }

        if(mc.field_71474_y.field_74335_Z != 2) {
            // 设置gui scale为2
            mc.field_71474_y.field_74335_Z = 2;
            mc.field_71474_y.func_74303_b();

            Logger.info("set the guiScale to 2 and save sccess!");
        }

        if(mc.field_71474_y.field_194146_ao.func_151463_i() != 0) {
            mc.field_71474_y.field_194146_ao.func_151462_b(0);
            mc.field_71474_y.func_74303_b();

            Logger.info("set the keyBindAdvancements to 0 and save sccess!");
        }

        // Cleared even when no option needed changing, so later join events never reapply these
        // values while this instance lives.
        firstJoin = false;
    }
}

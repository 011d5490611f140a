/*
 * Hides NPC-like entries from the tab player list. Just before the PLAYER_LIST overlay is drawn,
 * each entry of the connection's player-info collection is matched by profile name to a player
 * entity in the client world. Entries whose entity passes isNPC are then removed from that
 * collection. isNPC reads a byte data parameter that getPlayerModelFlag finds by reflection and
 * caches in a static field shared by all instances.
 */
package com.zennoto.mod.ess.gui;

import com.google.common.collect.Lists;
import com.netease.mc.pcmod.libs.proxy.IModProxy;
import com.netease.mc.pcmod.libs.util.MinecraftUtil;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.util.EnumHandSide;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.ReflectionHelper;

/**
 * @Description: 从TAB玩家列表中移除NPC
 */
public class TabNpcFix implements IModProxy {

    /**
     * Null until a reflective lookup succeeds; a failed lookup leaves it null, so the lookup is
     * retried on every later call.
     */
    private static DataParameter<Byte> PLAYER_MODEL_FLAG;

    @Override
    public void onFMLPostInit(FMLPostInitializationEvent event) {
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onRender(RenderGameOverlayEvent.Pre event) {
        if(event.getType() != RenderGameOverlayEvent.ElementType.PLAYER_LIST)
            return;

        NetHandlerPlayClient connection = MinecraftUtil.getMinecraft().func_147114_u();
        if(connection == null)
            return;

        WorldClient world = Minecraft.func_71410_x().field_71441_e;
        if(world == null)
            return;

        // Matches are gathered first and removed after the loop so the collection is not changed
        // while it is iterated; entries with no matching loaded player entity are kept.
        List<NetworkPlayerInfo> npcEntries = Lists.newArrayList();

        for(NetworkPlayerInfo networkPlayerInfo : connection.func_175106_d()) {
            EntityPlayer playerEntityByName = world.func_72924_a(networkPlayerInfo.func_178845_a().getName());

            if(playerEntityByName != null && isNPC(playerEntityByName)) {
                npcEntries.add(networkPlayerInfo);
            }
        }

        connection.func_175106_d().removeAll(npcEntries);
    }

    /**
     * All three checks must hold: func_94059_bO true, a hand side other than RIGHT, and a flag
     * byte of -1, which has every bit set.
     */
    private boolean isNPC(EntityPlayer entityPlayer) {
        if(!entityPlayer.func_94059_bO())
            return false;

        if(entityPlayer.func_184591_cq() == EnumHandSide.RIGHT)
            return false;

        return getPlayerModelFlag(entityPlayer) == -1;
    }

    private byte getPlayerModelFlag(EntityPlayer entityPlayer)
    {
        if (PLAYER_MODEL_FLAG == null)
        {
            try
            {
                Field field = ReflectionHelper.findField(EntityPlayer.class, "field_184827_bp");
                PLAYER_MODEL_FLAG = (DataParameter<Byte>)field.get(EntityPlayer.class);
            }
            catch (Exception e)
            {
            }
        }

        // If the reflective lookup failed, 99 is returned, which never equals -1, so isNPC then
        // treats no entity as an NPC.
        if (PLAYER_MODEL_FLAG == null)
        {
            return 99;
        }

        return entityPlayer.func_184212_Q().func_187225_a(PLAYER_MODEL_FLAG);
    }
}

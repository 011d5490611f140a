/*
 * Mod entry point that builds a fixed list of feature proxies and relays each Forge loading phase
 * to them. The constructor registers every feature before any phase event can arrive. Each phase
 * handler first runs the base ModProxy behaviour and then calls the same phase method, with the
 * same event, on every registered proxy in registration order.
 */
package com.zennoto.mod.ess;

import com.zennoto.mod.ess.effect.DamageShower;
import com.zennoto.mod.ess.gui.TabNpcFix;
import com.zennoto.mod.ess.option.ModifyDefaultSetting;
import com.zennoto.mod.ess.player.animation.ModifyHandActive;
import com.zennoto.mod.ess.player.info.RenderPlayerHeadArmourTip;
import com.zennoto.mod.ess.player.sprint.AutoSprint;
import com.netease.mc.pcmod.libs.proxy.IModProxy;
import com.netease.mc.pcmod.libs.proxy.ModProxy;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@Mod(
        modid = Ess.ESS_MODID,
        name = Ess.ESS_NAME
)
public class Ess extends ModProxy {
    public static final String ESS_MODID = "ess";
    public static final String ESS_NAME = "Ess";

    /**
     * Filled only by the constructor and never changed afterwards, so the order of the
     * registerModProxy calls below is the order in which features receive each phase.
     */
    private final List<IModProxy> modProxyList = new ArrayList<>();
    /**
     * A feature that is not registered here never receives any phase event, even if it implements
     * IModProxy.
     */
    public Ess() {
        registerModProxy(new AutoSprint());
        registerModProxy(new ModifyDefaultSetting());
        registerModProxy(new ModifyHandActive());
        registerModProxy(new DamageShower());
        registerModProxy(new TabNpcFix());
        registerModProxy(new RenderPlayerHeadArmourTip());
    }

    private void registerModProxy(IModProxy modProxy){
        modProxyList.add(modProxy);
    }

    @Mod.EventHandler
    @Override
    public void onFMLPreInit(FMLPreInitializationEvent event) {
        super.onFMLPreInit(event);
        modProxyList.forEach(iModProxy->iModProxy.onFMLPreInit(event));
    }

    @Mod.EventHandler
    @Override
    public void onFMLInit(FMLInitializationEvent event) {
        super.onFMLInit(event);
        modProxyList.forEach(iModProxy->iModProxy.onFMLInit(event));
    }

    @Mod.EventHandler
    @Override
    public void onFMLPostInit(FMLPostInitializationEvent event) {
        super.onFMLPostInit(event);
        modProxyList.forEach(iModProxy->iModProxy.onFMLPostInit(event));
    }
}

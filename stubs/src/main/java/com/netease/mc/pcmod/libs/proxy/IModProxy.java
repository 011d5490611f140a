// Stand-in for the mod library's IModProxy: a feature's hooks into Forge's three loading phases.
package com.netease.mc.pcmod.libs.proxy;

import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public interface IModProxy {
    default void onFMLPreInit(FMLPreInitializationEvent event) {
    }

    default void onFMLInit(FMLInitializationEvent event) {
    }

    default void onFMLPostInit(FMLPostInitializationEvent event) {
    }
}

/*
 * Gives Forge's loader one class transformer, CoreTransformer, by class name so the loader creates
 * it itself; the plugin adds no mod container, setup class, access transformer or handling of
 * injected data.
 */
package com.zennoto.mod.ess.coremod;

import java.util.Map;

import net.minecraftforge.fml.relauncher.IFMLLoadingPlugin;

/**
 * @Description: 核心模组入口，由jar清单的FMLCorePlugin指定，向Forge提供CoreTransformer
 */
public class CorePlugin implements IFMLLoadingPlugin {
    @Override
    public String[] getASMTransformerClass() {
        return new String[]{CoreTransformer.class.getName()};
    }

    @Override
    public String getModContainerClass() {
        return null;
    }

    @Override
    public String getSetupClass() {
        return null;
    }

    @Override
    public void injectData(Map<String, Object> data) {
    }

    @Override
    public String getAccessTransformerClass() {
        return null;
    }
}

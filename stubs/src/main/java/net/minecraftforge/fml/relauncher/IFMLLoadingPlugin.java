// Stand-in for Forge's IFMLLoadingPlugin: the coremod named by a jar's FMLCorePlugin manifest attribute.
package net.minecraftforge.fml.relauncher;

import java.util.Map;

public interface IFMLLoadingPlugin {
    String[] getASMTransformerClass();

    String getModContainerClass();

    String getSetupClass();

    void injectData(Map<String, Object> data);

    String getAccessTransformerClass();
}

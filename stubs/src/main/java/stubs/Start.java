// Stand-in for Forge's part in starting the mod: loads the mod jar as Forge does, then runs one game tick and frame.
package stubs;

import com.mojang.authlib.GameProfile;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.launchwrapper.IClassTransformer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.IFMLLoadingPlugin;

public class Start {
    /** args[0]: the mod jar, whose classes are on the class path too. */
    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        Minecraft mc = Minecraft.func_71410_x();
        mc.field_71441_e = new WorldClient();
        mc.field_71439_g = new EntityPlayerSP(new GameProfile("Player"));
        mc.field_71441_e.entities.add(mc.field_71439_g);
        mc.renderViewEntity = mc.field_71439_g;
        mc.connection = new NetHandlerPlayClient();
        int gameKeys = mc.field_71474_y.keyBindings.size();

        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        try (JarFile jar = new JarFile(args[0])) {
            String pluginName = jar.getManifest().getMainAttributes().getValue("FMLCorePlugin");
            IFMLLoadingPlugin plugin = (IFMLLoadingPlugin) loader.loadClass(pluginName).newInstance();
            // Transformers are only built and printed here, and injectData and the setup class are
            // never used, while Forge hands the transformers to the launch class loader to rewrite
            // classes as they load.
            for (String name : plugin.getASMTransformerClass()) {
                IClassTransformer transformer = (IClassTransformer) loader.loadClass(name).newInstance();
                System.out.println("transformer loaded: " + transformer.getClass().getName());
            }
            for (JarEntry entry : Collections.list(jar.entries())) {
                String file = entry.getName();
                if (!file.endsWith(".class")) {
                    continue;
                }
                Class<?> type = loader.loadClass(file.substring(0, file.length() - 6).replace('/', '.'));
                Mod mod = type.getAnnotation(Mod.class);
                if (mod == null) {
                    continue;
                }
                System.out.println("mod: id " + mod.modid() + ", name " + mod.name());
                Object instance = type.newInstance();
                // Each mod runs all three phases before the next mod starts, while Forge runs each
                // phase for every mod before the next phase.
                Object[] phases = {new FMLPreInitializationEvent(), new FMLInitializationEvent(), new FMLPostInitializationEvent()};
                for (Object phase : phases) {
                    for (Method method : type.getMethods()) {
                        if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == phase.getClass()) {
                            System.out.println("phase: " + phase.getClass().getSimpleName());
                            method.invoke(instance, phase);
                        }
                    }
                }
            }
        }
        for (KeyBinding key : mc.field_71474_y.keyBindings.subList(gameKeys, mc.field_71474_y.keyBindings.size())) {
            System.out.println("key binding registered: " + key.getKeyDescription() + " on key " + key.getDisplayName());
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.END));
        System.out.println("posted a client tick and a render tick");
    }
}

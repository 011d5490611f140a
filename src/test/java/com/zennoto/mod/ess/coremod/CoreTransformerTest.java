/*
 * Checks that the transformer Forge loads rewrites the game's scoreboard classes so that each
 * listed game method ends up with the body of its "Old" counterpart, and leaves other classes
 * alone. classWith builds a class with ASM in which every method returns its own name as a
 * constant. The class goes through the transformer, found from the manifest the way Forge finds
 * it, and methods() reads back which name each surviving method returns, which shows whose body it
 * now has.
 */
package com.zennoto.mod.ess.coremod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.net.URL;
import java.util.Map;
import java.util.TreeMap;
import java.util.jar.Manifest;

import net.minecraft.launchwrapper.IClassTransformer;
import net.minecraftforge.fml.relauncher.IFMLLoadingPlugin;

import org.junit.Test;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.LdcInsnNode;
import org.objectweb.asm.tree.MethodNode;

public class CoreTransformerTest {
    /** The transformer as Forge finds it: through the plugin that the mod's manifest names. */
    private static IClassTransformer transformer() throws Exception {
        // The location of the compiled CoreTransformer class; the manifest is resolved against it,
        // so the test reads the FMLCorePlugin attribute the build wrote there.
        URL mod = CoreTransformer.class.getProtectionDomain().getCodeSource().getLocation();
        Manifest manifest = new Manifest(new URL(mod, "META-INF/MANIFEST.MF").openStream());
        String plugin = manifest.getMainAttributes().getValue("FMLCorePlugin");
        String[] transformers = ((IFMLLoadingPlugin) Class.forName(plugin).newInstance()).getASMTransformerClass();
        // Only the first name is used, which matches the single name CorePlugin returns.
        return (IClassTransformer) Class.forName(transformers[0]).newInstance();
    }

    /** A class whose methods each return their own name. */
    private static byte[] classWith(String name, String... methods) {
        ClassNode node = new ClassNode();
        // ASM takes internal names with slashes; no constructor is added, because the bytes are
        // only read back and never loaded.
        node.visit(Opcodes.V1_8, Opcodes.ACC_PUBLIC, name.replace('.', '/'), null, "java/lang/Object", null);
        for (String method : methods) {
            MethodNode methodNode = new MethodNode(Opcodes.ACC_PUBLIC, method, "()Ljava/lang/String;", null, null);
            methodNode.instructions.add(new LdcInsnNode(method));
            methodNode.instructions.add(new InsnNode(Opcodes.ARETURN));
            // ClassWriter(0) computes neither frames nor sizes, so they are set by hand: one stack
            // slot for the constant and one local for this.
            methodNode.maxStack = 1;
            methodNode.maxLocals = 1;
            node.methods.add(methodNode);
        }
        ClassWriter writer = new ClassWriter(0);
        node.accept(writer);
        return writer.toByteArray();
    }

    /** Each method's name, with the name that its body returns. */
    private static Map<String, Object> methods(byte[] bytes) {
        ClassNode node = new ClassNode();
        new ClassReader(bytes).accept(node, 0);
        Map<String, Object> methods = new TreeMap<>();
        // A TreeMap sorts by name, so toString has a fixed order to compare against; this relies
        // on every body starting with an LDC, as classWith builds it.
        node.methods.forEach(method -> methods.put(method.name, ((LdcInsnNode) method.instructions.getFirst()).cst));
        return methods;
    }

    @Test
    public void theOldMethodsTakeThePlaceOfTheGamesOnes() throws Exception {
        String team = "net.minecraft.scoreboard.ScorePlayerTeam";
        // Three game methods are paired with an Old version; func_96661_b has none and must come
        // out unchanged.
        byte[] teamClass = classWith(team, "func_96664_a", "setDisplayNameOld", "func_96666_b", "setPrefixOld",
                "func_96662_c", "setSuffixOld", "func_96661_b");
        // In the expected result the game names return the Old names, and the Old methods no
        // longer appear under their own names.
        assertEquals("{func_96661_b=func_96661_b, func_96662_c=setSuffixOld, func_96664_a=setDisplayNameOld, func_96666_b=setPrefixOld}",
                methods(transformer().transform(team, team, teamClass)).toString());

        String scoreboard = "net.minecraft.scoreboard.Scoreboard";
        byte[] scoreboardClass = classWith(scoreboard, "func_96529_a", "getOrCreateScoreOld");
        assertEquals("{func_96529_a=getOrCreateScoreOld}", methods(transformer().transform(scoreboard, scoreboard, scoreboardClass)).toString());

        byte[] other = classWith("net.minecraft.scoreboard.Score", "setPrefixOld");
        // assertSame requires the very array that was passed in, not a rewritten copy; the first
        // name differs from the transformed one, so matching on either name would make a copy and
        // fail.
        assertSame(other, transformer().transform("bnt", "net.minecraft.scoreboard.Score", other));
    }
}

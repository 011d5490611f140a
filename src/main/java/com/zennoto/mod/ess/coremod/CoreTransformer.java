/*
 * Launch-time class transformer that swaps method bodies in two scoreboard classes. For
 * ScorePlayerTeam and Scoreboard it parses the bytes into an ASM tree and prints the class and
 * method names to standard output. For each method whose name has an "Old" suffix and a known
 * prefix, it deletes the methods carrying the mapped target name and renames the suffixed method
 * to that name. It then writes the class back to bytes; any other class is returned byte-for-byte
 * unchanged.
 */
package com.zennoto.mod.ess.coremod;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.launchwrapper.IClassTransformer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodNode;

public class CoreTransformer implements IClassTransformer {
    @Override
    public byte[] transform(String name, String transformedName, byte[] basicClass) {
        if(transformedName.equals("net.minecraft.scoreboard.ScorePlayerTeam")){
            ClassNode classNode = new ClassNode();
            ClassReader classReader = new ClassReader(basicClass);
            classReader.accept(classNode, 0);

            // Suffixed methods are gathered into a separate list first because the loop below
            // removes entries from classNode.methods, and removing from a list while streaming
            // over it would fail.
            List<MethodNode> oldMethods = new ArrayList<>();

            System.out.println(transformedName);
            for (MethodNode methodNode : classNode.methods) {
                System.out.println("methodNode = " + methodNode.name);
            }

            classNode.methods.stream()
                    .filter(method -> method.name.endsWith("Old"))
                    .forEach(oldMethods::add);

            // Replace each obfuscated method with its "...Old" counterpart
            for (MethodNode oldMethod : oldMethods) {
                // Strips the three-character suffix, so "setPrefixOld" becomes "setPrefix". A
                // prefix that matches no case falls through the switch, and that method keeps its
                // name.
                String mcpName = oldMethod.name.substring(0, oldMethod.name.length() - 3);

                switch (mcpName) {
                    case "setDisplayName":
                        // removeIf matches on name alone, so every overload named func_96664_a is
                        // dropped before the rename, leaving exactly one method under that name.
                        classNode.methods.removeIf(method -> method.name.equals("func_96664_a"));
                        oldMethod.name = "func_96664_a";
                        break;
                    case "setPrefix":
                        classNode.methods.removeIf(method -> method.name.equals("func_96666_b"));
                        oldMethod.name = "func_96666_b";
                        break;
                    case "setSuffix":
                        classNode.methods.removeIf(method -> method.name.equals("func_96662_c"));
                        oldMethod.name = "func_96662_c";
                        break;
                }
            }
            return classNodeToByteArray(classNode);
        } else if(transformedName.equals("net.minecraft.scoreboard.Scoreboard")){
            ClassNode classNode = new ClassNode();
            ClassReader classReader = new ClassReader(basicClass);
            classReader.accept(classNode, 0);

            List<MethodNode> oldMethods = new ArrayList<>();

            System.out.println(transformedName);
            for (MethodNode methodNode : classNode.methods) {
                System.out.println("methodNode = " + methodNode.name);
            }

            classNode.methods.stream()
                    .filter(method -> method.name.endsWith("Old"))
                    .forEach(oldMethods::add);

            for (MethodNode oldMethod : oldMethods) {
                String mcpName = oldMethod.name.substring(0, oldMethod.name.length() - 3);

                // Same scheme as above with a single mapping: getOrCreateScoreOld replaces every
                // method named func_96529_a.
                if (mcpName.equals("getOrCreateScore")) {
                    classNode.methods.removeIf(method -> method.name.equals("func_96529_a"));
                    oldMethod.name = "func_96529_a";
                }
            }
            return classNodeToByteArray(classNode);
        }
        return basicClass;
    }

    private byte[] classNodeToByteArray(ClassNode classNode) {
        // Flags 0 means ASM recomputes neither max stack and locals nor frames. The values read in
        // by accept(classNode, 0) are written back unchanged, which works here because only method
        // names and the method list change, not any bytecode.
        ClassWriter classWriter = new ClassWriter(0);
        classNode.accept(classWriter);

        return classWriter.toByteArray();
    }
}

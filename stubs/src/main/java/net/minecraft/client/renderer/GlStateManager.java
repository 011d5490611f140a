// Stand-in for the game's GlStateManager (the renderer): no GL here, so only lighting is kept, for GL11.glGetBoolean.
package net.minecraft.client.renderer;

import org.lwjgl.opengl.GL11;

/**
 * Every method but the two lighting ones has an empty body, where the game changes GL state, so
 * any call order has no effect here.
 */
public class GlStateManager {
    public static void func_179094_E() {
    }

    public static void func_179121_F() {
    }

    public static void func_179109_b(float x, float y, float z) {
    }

    public static void func_179137_b(double x, double y, double z) {
    }

    public static void func_179152_a(float x, float y, float z) {
    }

    public static void func_179139_a(double x, double y, double z) {
    }

    public static void func_179114_b(float angle, float x, float y, float z) {
    }

    public static void func_179131_c(float red, float green, float blue, float alpha) {
    }

    public static void func_179140_f() {
        GL11.enabled.remove(GL11.GL_LIGHTING);
    }

    public static void func_179145_e() {
        GL11.enabled.add(GL11.GL_LIGHTING);
    }

    public static void func_187428_a(SourceFactor srcFactor, DestFactor dstFactor, SourceFactor srcFactorAlpha, DestFactor dstFactorAlpha) {
    }

    public static void func_179112_b(int srcFactor, int dstFactor) {
    }

    public static void func_179091_B() {
    }

    public static void func_179129_p() {
    }

    public static void func_179089_o() {
    }

    public static void func_179132_a(boolean flag) {
    }

    public static void func_179097_i() {
    }

    public static void func_179126_j() {
    }

    public static void func_179090_x() {
    }

    public static void func_179098_w() {
    }

    public static void func_179147_l() {
    }

    public static void func_179084_k() {
    }

    public enum SourceFactor {
        SRC_ALPHA, ONE
    }

    public enum DestFactor {
        ONE_MINUS_SRC_ALPHA, ZERO
    }
}

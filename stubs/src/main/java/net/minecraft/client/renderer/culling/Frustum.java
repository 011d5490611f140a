// Stand-in for the game's Frustum (the renderer): with no projection here, every box is in view.
package net.minecraft.client.renderer.culling;

import net.minecraft.util.math.AxisAlignedBB;

public class Frustum {
    public void func_78547_a(double x, double y, double z) {
    }

    public boolean func_78546_a(AxisAlignedBB box) {
        return true;
    }
}

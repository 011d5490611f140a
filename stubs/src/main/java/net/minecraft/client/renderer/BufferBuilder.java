// Stand-in for the game's BufferBuilder (the renderer): keeps the vertices, position and texture, until they are drawn.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.vertex.VertexFormat;

public class BufferBuilder {
    final List<double[]> vertices = new ArrayList<>();
    private double[] vertex;

    public void func_181668_a(int mode, VertexFormat format) {
        vertices.clear();
    }

    public BufferBuilder func_181662_b(double x, double y, double z) {
        vertex = new double[]{x, y, z, 0, 0};
        return this;
    }

    public BufferBuilder func_187315_a(double u, double v) {
        vertex[3] = u;
        vertex[4] = v;
        return this;
    }

    public void func_181675_d() {
        vertices.add(vertex);
    }
}

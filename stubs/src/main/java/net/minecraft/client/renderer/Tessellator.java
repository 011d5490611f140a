// Stand-in for the game's Tessellator (the renderer): draws nothing, keeps each drawn shape's vertices.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

public class Tessellator {
    private static final Tessellator INSTANCE = new Tessellator();

    private final BufferBuilder buffer = new BufferBuilder();
    /** Each draw's vertices, each vertex as {x, y, z, u, v}. */
    public final List<List<double[]>> drawn = new ArrayList<>();

    public static Tessellator func_178181_a() {
        return INSTANCE;
    }

    public BufferBuilder func_178180_c() {
        return buffer;
    }

    public void func_78381_a() {
        drawn.add(new ArrayList<>(buffer.vertices));
        buffer.vertices.clear();
    }
}

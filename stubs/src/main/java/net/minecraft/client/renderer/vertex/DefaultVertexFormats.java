// Stand-in for the game's DefaultVertexFormats (the renderer): position with texture.
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {
    public static final VertexFormat field_181707_g = new VertexFormat();
}

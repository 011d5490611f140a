// Stand-in for the game's VertexFormat (the renderer).
package net.minecraft.client.renderer.vertex;

public class VertexFormat {
}

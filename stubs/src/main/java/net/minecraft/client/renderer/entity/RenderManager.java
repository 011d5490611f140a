// Stand-in for the game's RenderManager (the renderer): the viewer's place and angles, set by the host.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;

public class RenderManager {
    public double field_78730_l;
    public double field_78731_m;
    public double field_78728_n;
    public float field_78735_i;
    public float field_78732_j;
    public Entity field_78734_h;
}

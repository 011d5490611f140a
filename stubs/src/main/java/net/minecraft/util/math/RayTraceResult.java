// Stand-in for the game's RayTraceResult (the host): what a projectile hit.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;

public class RayTraceResult {
    public final Entity field_72308_g;

    public RayTraceResult(Entity entityHit) {
        this.field_72308_g = entityHit;
    }
}

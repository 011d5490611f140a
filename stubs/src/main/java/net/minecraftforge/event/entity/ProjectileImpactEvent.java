// Stand-in for Forge's ProjectileImpactEvent: posted when a projectile hits.
package net.minecraftforge.event.entity;

import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.fml.common.eventhandler.Event;

public class ProjectileImpactEvent {
    /**
     * Arrow extends Event here, not ProjectileImpactEvent as it does in Forge.
     */
    public static class Arrow extends Event {
        private final EntityArrow arrow;
        private final RayTraceResult result;

        public Arrow(EntityArrow arrow, RayTraceResult result) {
            this.arrow = arrow;
            this.result = result;
        }

        public EntityArrow getArrow() {
            return arrow;
        }

        public RayTraceResult getRayTraceResult() {
            return result;
        }
    }
}

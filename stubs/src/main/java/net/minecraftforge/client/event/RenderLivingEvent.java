// Stand-in for Forge's RenderLivingEvent: posted before a living entity is drawn.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderLivingEvent {
    /**
     * This event keeps no position or partial ticks, which Forge's event carries.
     */
    public static class Pre<T extends EntityLivingBase> extends Event {
        private final T entity;
        private final RenderLivingBase<T> renderer;

        public Pre(T entity, RenderLivingBase<T> renderer) {
            this.entity = entity;
            this.renderer = renderer;
        }

        public T getEntity() {
            return entity;
        }

        public RenderLivingBase<T> getRenderer() {
            return renderer;
        }
    }
}

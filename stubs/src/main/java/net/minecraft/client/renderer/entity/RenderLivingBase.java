// Stand-in for the game's RenderLivingBase (the renderer): draws a living entity with its model.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.EntityLivingBase;

public class RenderLivingBase<T extends EntityLivingBase> {
    private final ModelBase mainModel;

    public RenderLivingBase(ModelBase mainModel) {
        this.mainModel = mainModel;
    }

    public ModelBase func_177087_b() {
        return mainModel;
    }
}

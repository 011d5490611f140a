// Stand-in for the game's ItemRenderer (the renderer): draws nothing, keeps the last item drawn in a hand and its transform.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

public class ItemRenderer {
    public ItemStack drawnStack;
    public ItemCameraTransforms.TransformType drawnTransform;

    public void func_187462_a(EntityLivingBase entity, ItemStack stack, ItemCameraTransforms.TransformType transform, boolean leftHanded) {
        drawnStack = stack;
        drawnTransform = transform;
    }
}

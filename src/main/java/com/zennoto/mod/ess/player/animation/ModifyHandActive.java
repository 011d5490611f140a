/*
 * Lets a sword be held in use and draws that use as a block pose. Right-clicking with a sword
 * starts using the clicked hand, and the use start event sets the use duration to 72000. While a
 * player uses a sword, the third-person model's arm pose for that hand becomes BLOCK, and the
 * first-person hand is drawn with a fixed transform in place of the default one. canBlock is the
 * test all four handlers share.
 */
package com.zennoto.mod.ess.player.animation;

import com.netease.mc.pcmod.libs.proxy.ModProxy;
import com.netease.mc.pcmod.libs.util.MinecraftUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumHandSide;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.RenderSpecificHandEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * @Description: 右键使用剑时显示格挡动作
 */
@SideOnly(Side.CLIENT)
public class ModifyHandActive extends ModProxy {

    private final Minecraft mc = MinecraftUtil.getMinecraft();

    /**
     * True for ItemSword and any subclass of it; every other item gives false.
     */
    public static boolean canBlock(ItemStack stack) {
        return stack.func_77973_b() instanceof ItemSword;
    }

    @Override
    public void onFMLInit(FMLInitializationEvent event) {
        super.onFMLInit(event);
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onRenderLiving(RenderLivingEvent.Pre<AbstractClientPlayer> evt) {

        if (evt.getEntity() instanceof AbstractClientPlayer) {
            AbstractClientPlayer player = (AbstractClientPlayer) evt.getEntity();

            // Acts only when func_184587_cr is true and the stack from func_184607_cu passes
            // canBlock.
            if (player.func_184587_cr() && canBlock(player.func_184607_cu())) {

                ModelPlayer model = (ModelPlayer) evt.getRenderer().func_177087_b();

                boolean offHandOnLeft = player.func_184600_cs() == EnumHand.OFF_HAND && player.func_184591_cq() == EnumHandSide.RIGHT;
                boolean mainHandOnLeft = player.func_184600_cs() == EnumHand.MAIN_HAND && player.func_184591_cq() == EnumHandSide.LEFT;
                // A used hand on the left, per the two flags, changes the first arm pose field,
                // otherwise the second; a pose other than ITEM is left as it is.
                if (offHandOnLeft || mainHandOnLeft) {
                    if (model.field_187075_l == ModelBiped.ArmPose.ITEM) {
                        model.field_187075_l = ModelBiped.ArmPose.BLOCK;
                    }
                } else {
                    if (model.field_187076_m == ModelBiped.ArmPose.ITEM) {
                        model.field_187076_m = ModelBiped.ArmPose.BLOCK;
                    }
                }
            }
        }
    }


    @SubscribeEvent
    public void onRenderHand(RenderSpecificHandEvent evt) {
        EntityPlayer player = MinecraftUtil.getPlayer();
        if (player != null && player.func_184587_cr() && player.func_184600_cs() == evt.getHand()) {
            ItemStack stack = evt.getItemStack();

            if (canBlock(stack)) {
                // The main hand takes the player's hand side directly; the off hand takes the side
                // func_188468_a derives from it.
                EnumHandSide side = evt.getHand() == EnumHand.MAIN_HAND ? player.func_184591_cq() : player.func_184591_cq().func_188468_a();

                // Push and pop keep the translation and rotations local to this one item draw.
                GlStateManager.func_179094_E();
                boolean right = side == EnumHandSide.RIGHT;

                transformSideFirstPerson(right ? 1 : -1, evt.getEquipProgress());
                mc.func_175597_ag().func_187462_a(player, stack, right ? ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND : ItemCameraTransforms.TransformType.FIRST_PERSON_LEFT_HAND, !right);
                GlStateManager.func_179121_F();

                // Canceling stops the default first-person rendering of this hand, so the item is
                // not drawn twice.
                evt.setCanceled(true);
            }
        }
    }

    /**
     * side is 1 for the right hand and -1 for the left, which mirrors the X offsets and the Y and
     * Z rotations. equippedProg lowers the item, e.g. 0 gives a Y of -0.52 and 1 gives -1.12. The
     * calls compose in order, so reordering them changes the final pose.
     */
    private void transformSideFirstPerson(float side, float equippedProg)
    {
        GlStateManager.func_179109_b(side * 0.56F, -0.52F + equippedProg * -0.6F, -0.72F);
        GlStateManager.func_179109_b(side * -0.14142136F, 0.08F, 0.14142136F);
        GlStateManager.func_179114_b(-102.25F, 1.0F, 0.0F, 0.0F);
        GlStateManager.func_179114_b(side * 13.365F, 0.0F, 1.0F, 0.0F);
        GlStateManager.func_179114_b(side * 78.05F, 0.0F, 0.0F, 1.0F);
    }

    @SubscribeEvent
    public void onRightClickItem(PlayerInteractEvent.RightClickItem evt) {
        EntityPlayer player = evt.getEntityPlayer();

        if (canBlock(evt.getItemStack())) {
            EnumAction action = player.func_184592_cb().func_77975_n();

            // && binds tighter than ||, so this reads NONE, or EAT with func_71043_e(false) false;
            // only then does the player start using the event's hand, and the event is canceled
            // with SUCCESS as its result.
            if (action == EnumAction.NONE || action == EnumAction.EAT && !player.func_71043_e(false)) {
                player.func_184598_c(evt.getHand());
                evt.setCancellationResult(EnumActionResult.SUCCESS);
                evt.setCanceled(true);
            }
        }
    }

    @SubscribeEvent
    public void onItemUseStart(LivingEntityUseItemEvent.Start evt) {
        if (evt.getEntityLiving() instanceof EntityPlayer) {
            if (canBlock(evt.getItem())) {
                // Applies to players only; other living entities keep the duration the event
                // already holds.
                int swordUseTime = 72000;

                evt.setDuration(swordUseTime);
            }
        }
    }
}

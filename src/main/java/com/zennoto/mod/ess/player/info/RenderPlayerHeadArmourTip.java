/*
 * Draws a row of small icons above living entities' heads after the world is rendered: one icon
 * per recognised armour piece plus one for a recognised sword in the main hand, all cut from one
 * texture sheet. onRenderWorldLast picks which entities to draw. renderArmourIcon walks each one's
 * chain and draws a row for every player in it whose name would be shown, using canRenderName for
 * the team visibility rules. The two lookup methods turn item IDs into texture offsets that
 * drawScaledCustomSizeModalRect samples.
 */
package com.zennoto.mod.ess.player.info;

import com.netease.mc.pcmod.libs.proxy.IModProxy;
import com.netease.mc.pcmod.libs.util.MinecraftUtil;

import java.util.Stack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemAir;
import net.minecraft.item.ItemStack;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.scoreboard.Team;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

/**
 * @Description: 在玩家头顶显示主手武器和身着的盔甲
 */
@SideOnly(Side.CLIENT)
public class RenderPlayerHeadArmourTip implements IModProxy {

    Minecraft mc = MinecraftUtil.getMinecraft();

    /**
     * One sheet holds every icon; the lookup offsets are pixel positions in it, in 16-pixel cells.
     */
    private static final ResourceLocation RESOURCE_LOCATION = new ResourceLocation("ess", "textures/misc/armour.png");

    @Override
    public void onFMLInit(FMLInitializationEvent event) {
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * For another player with a team, the team's visibility mode alone decides: ALWAYS gives
     * isVisible, NEVER gives false, and both HIDE modes give isVisible when the viewer has no
     * team. Every other case falls to the final line, which needs func_71382_s true, the entity
     * not being the render manager's field_78734_h, isVisible, and func_184207_aI false.
     */
    protected boolean canRenderName(EntityPlayer entity)
    {
        EntityPlayerSP clientPlayer = Minecraft.func_71410_x().field_71439_g;
        boolean isVisible = !entity.func_98034_c(clientPlayer);

        if (entity != clientPlayer)
        {
            Team team = entity.func_96124_cp();
            Team clientTeam = clientPlayer.func_96124_cp();

            if (team != null)
            {
                Team.EnumVisible visibility = team.func_178770_i();

                switch (visibility)
                {
                    case ALWAYS:
                        return isVisible;
                    case NEVER:
                        return false;
                    case HIDE_FOR_OTHER_TEAMS:
                        // With a viewer team, this needs func_142054_a(clientTeam) true and either
                        // func_98297_h true or isVisible.
                        return clientTeam == null ? isVisible : team.func_142054_a(clientTeam) && (team.func_98297_h() || isVisible);
                    case HIDE_FOR_OWN_TEAM:
                        // With a viewer team, this needs func_142054_a(clientTeam) false and
                        // isVisible.
                        return clientTeam == null ? isVisible : !team.func_142054_a(clientTeam) && isVisible;
                    default:
                        return true;
                }
            }
        }

        return Minecraft.func_71382_s() && entity != Minecraft.func_71410_x().func_175598_ae().field_78734_h && isVisible && !entity.func_184207_aI();
    }


    /**
     * Draws one quad at (x, y) of size width by height, sampling a uWidth by vHeight pixel region
     * at (u, v). Pixel values are multiplied by 1/256 to get texture coordinates, e.g. u 240 with
     * uWidth 16 spans 0.9375 to 1.0, so the sheet is read as 256 pixels on each side.
     */
    public void drawScaledCustomSizeModalRect(int x, int y, float u, float v, int uWidth, int vHeight, int width, int height)
    {
        float uScale = 0.00390625F;
        float vScale = 0.00390625F;
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder bufferbuilder = tessellator.func_178180_c();
        bufferbuilder.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
        // Vertices go bottom-left, bottom-right, top-right, top-left with y growing downward, so y
        // + height pairs with v + vHeight.
        bufferbuilder.func_181662_b(x, y + height, 0.0D).func_187315_a(u * uScale, (v + vHeight) * vScale).func_181675_d();
        bufferbuilder.func_181662_b(x + width, y + height, 0.0D).func_187315_a((u + uWidth) * uScale, (v + vHeight) * vScale).func_181675_d();
        bufferbuilder.func_181662_b(x + width, y, 0.0D).func_187315_a((u + uWidth) * uScale, v * vScale).func_181675_d();
        bufferbuilder.func_181662_b(x, y, 0.0D).func_187315_a(u * uScale, v * vScale).func_181675_d();
        tessellator.func_78381_a();
    }

    public void renderArmourIcon(EntityLivingBase passedEntity, float partialTicks, Entity viewPoint)
    {
        Minecraft.func_71410_x().func_110434_K().func_110577_a(RESOURCE_LOCATION);
        // The stack holds the entity first, then each EntityLivingBase reached by following
        // func_184187_bx. Popping starts from the far end of that chain, so rows are stacked from
        // there back to passedEntity.
        Stack<EntityLivingBase> ridingStack = new Stack<>();
        EntityLivingBase entity = passedEntity;
        ridingStack.push(entity);

        while (entity.func_184187_bx() != null && entity.func_184187_bx() instanceof EntityLivingBase) {
            entity = (EntityLivingBase) entity.func_184187_bx();
            ridingStack.push(entity);
        }

        float pastTranslate = 0F;

        while (!ridingStack.isEmpty()) {
            entity = ridingStack.pop();

            // Non-player links in the chain draw nothing and do not move pastTranslate.
            if(!(entity instanceof EntityPlayer))
                continue;

            EntityPlayer entityPlayer = (EntityPlayer)entity;

            Scoreboard scoreboard = entityPlayer.func_96123_co();

            // The client player always gets its row; other players need canRenderName.
            if(entityPlayer != Minecraft.func_71410_x().field_71439_g)
            {
                if(!canRenderName(entityPlayer)) {
                    continue;
                }
            }

            float distance = passedEntity.func_70032_d(viewPoint);

            // Needs a distance of at most 24, func_70685_l true toward the viewpoint, and
            // func_82150_aj false on the chain entity.
            if (!(distance > 24F) && passedEntity.func_70685_l(viewPoint) && !entity.func_82150_aj()) {
                // Blends the two position fields by partialTicks, e.g. 10 and 11 at 0.25 give
                // 10.25.
                double x = passedEntity.field_70142_S + (passedEntity.field_70165_t - passedEntity.field_70142_S) * partialTicks;
                double y = passedEntity.field_70137_T + (passedEntity.field_70163_u - passedEntity.field_70137_T) * partialTicks;
                double z = passedEntity.field_70136_U + (passedEntity.field_70161_v - passedEntity.field_70136_U) * partialTicks;

                float scale = 0.026666673F;

                float maxHealth = entity.func_110138_aP();

                // Skipping here, before any matrix push, keeps the push and pop counts balanced.
                if(maxHealth <= 0F)
                    continue;

                RenderManager renderManager = Minecraft.func_71410_x().func_175598_ae();
                GlStateManager.func_179094_E();
                // Moves to the entity position relative to the render manager's origin and 0.6
                // above its height, then turns by the manager's two angles. The negative X and Y
                // scale mirrors those axes, so y grows downward as the quad drawing expects.
                GlStateManager.func_179109_b((float) (x - renderManager.field_78730_l), (float) (y - renderManager.field_78731_m + passedEntity.field_70131_O + 0.6), (float) (z - renderManager.field_78728_n));
                GL11.glNormal3f(0.0F, 1.0F, 0.0F);
                GlStateManager.func_179114_b(-renderManager.field_78735_i, 0.0F, 1.0F, 0.0F);
                GlStateManager.func_179114_b(renderManager.field_78732_j, 1.0F, 0.0F, 0.0F);
                GlStateManager.func_179152_a(-scale, -scale, scale);

                // 保存当前光照状态，绘制后恢复
                boolean lighting = GL11.glGetBoolean(GL11.GL_LIGHTING);
                // Lighting is turned off for drawing and turned back on at the end only if it was
                // on before.
                GlStateManager.func_179140_f();

                GlStateManager.func_179132_a(false);
                GlStateManager.func_179097_i();
                GlStateManager.func_179090_x();
                GlStateManager.func_179147_l();
                GlStateManager.func_179112_b(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
                float padding = 2F;
                int bgHeight = 6;
                int barHeight = 4;
                float size = 25F;
                ScoreObjective scoreobjective = scoreboard.func_96539_a(2);
                // 名字下方显示计分项时上移
                if (scoreobjective != null) {
                    GlStateManager.func_179109_b(0.0F, pastTranslate - 11.0F, 0.0F);
                } else {
                    GlStateManager.func_179109_b(0.0F, pastTranslate, 0.0F);
                }

                float iconScale = 1F;
                // Armour icons are pushed in equipment order and the hand icon last, so popping
                // draws the hand icon first at offsetX 0 and the armour after it in reverse order.
                Stack<int[]> icons = new Stack<>();

                for(ItemStack it : passedEntity.func_184193_aE()) {
                    int[] armorIcon = getArmorIcon(it);
                    if(armorIcon == null) continue;
                    icons.push(armorIcon);
                }

                int[] handIcon = getHandIcon(passedEntity.func_184614_ca().func_77973_b());
                if(handIcon != null) {
                    icons.push(handIcon);
                }

                // 根据名字宽度调整尺寸
                String name = I18n.func_135052_a(entity.func_145748_c_().func_150254_d());
                float nameHalf = mc.field_71466_p.func_78256_a(name) * 0.5F;
                // Each icon is 9 units wide, so half the row width is count times 4.5; e.g. four
                // armour pieces and a sword give 45 units, shifted left by 22.5 to centre the row.
                float armourTipHalf = icons.size() * 9 * 0.5F;
                if((nameHalf + 20F) > size * 2F) {
                    size = nameHalf / 2F + 15F;
                }

                GlStateManager.func_179098_w();
                GlStateManager.func_179094_E();
                // Centres the row horizontally and moves it 4.5 along Y, half the 9-unit icon
                // height.
                GlStateManager.func_179109_b(-armourTipHalf, -4.5F, 0F);
                GlStateManager.func_179152_a(iconScale, iconScale, iconScale);
                GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);

                int offsetX = 0;
                while(!icons.empty()) {
                    int[] icon = icons.pop();
                    // Samples a 16 by 16 cell and draws it at 9 by 9.
                    drawScaledCustomSizeModalRect(offsetX, 0, icon[0], icon[1], 16, 16, 9, 9);
                    offsetX += 9;
                }

                GlStateManager.func_179094_E();
                float finalScale2 = 0.75F;
                GlStateManager.func_179152_a(finalScale2, finalScale2, finalScale2);
                GlStateManager.func_179121_F();

                GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
                float finalScale = 0.5F;
                GlStateManager.func_179152_a(finalScale, finalScale, finalScale);
                GlStateManager.func_179109_b((size / (iconScale * finalScale)) * 2F - 16F, 0.0F, 0.0F);
                this.mc.func_110434_K().func_110577_a(TextureMap.field_110575_b);


                // Each push in this block has a matching pop before the next chain entry, so no
                // transform leaks into the next row.
                GlStateManager.func_179121_F();
                GlStateManager.func_179084_k();
                GlStateManager.func_179126_j();
                GlStateManager.func_179132_a(true);
                if(lighting) GlStateManager.func_179145_e();

                GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
                GlStateManager.func_179121_F();


                // Each drawn row moves the next one by 6 + 4 + 2 = 12 units, e.g. rows at 0, -12
                // and -24 for three players in one chain.
                pastTranslate -= (bgHeight + barHeight + padding); // info render interval
            }
        }
    }

    /**
     * Maps main-hand item IDs to offsets on row v 16 of the sheet; any unlisted ID gives null, so
     * no hand icon is drawn.
     */
    private int[] getHandIcon(Item item) {
        int weapons = 16;
        switch (Item.func_150891_b(item)) {
            case 267: // 铁剑
                return new int[]{96, weapons};
            case 268: // 木剑
                return new int[]{64, weapons};
            case 272: // 石剑
                return new int[]{80, weapons};
            case 276: // 钻石剑
                return new int[]{128, weapons};
            case 283: // 金剑
                return new int[]{112, weapons};
            default: return null;
        }
    }

    /**
     * Returns null for a null stack, an air item or an unlisted ID, so those slots add no icon.
     * Leather pieces sit on row v 16 at u 0 to 48, and the other sets on row v 0 in groups of four
     * 16-pixel cells, e.g. 311 gives u 144, sampled up to 160.
     */
    private int[] getArmorIcon(ItemStack item) {
        int[] result;

        if(item == null)
            return null;

        if(item.func_77973_b() instanceof ItemAir)
            return null;

        switch (Item.func_150891_b(item.func_77973_b())) {
            case 298:  // 皮帽
                result = new int[]{0, 16};
                break;
            case 299:  // 皮衣
                result = new int[]{16, 16};
                break;
            case 300:  // 皮裤
                result = new int[]{32, 16};
                break;
            case 301:  // 皮靴
                result = new int[]{48, 16};
                break;
            case 302:  // 锁链头盔
                result = new int[]{192, 0};
                break;
            case 303:  // 锁链胸甲
                result = new int[]{208, 0};
                break;
            case 304:  // 锁链护腿
                result = new int[]{224, 0};
                break;
            case 305:  // 锁链鞋子
                result = new int[]{240, 0};
                break;
            case 306:  // 铁盔
                result = new int[]{0, 0};
                break;
            case 307:  // 铁甲
                result = new int[]{16, 0};
                break;
            case 308:  // 铁腿
                result = new int[]{32, 0};
                break;
            case 309:  // 铁鞋
                result = new int[]{48, 0};
                break;
            case 310:  // 钻石头盔
                result = new int[]{128, 0};
                break;
            case 311:  // 钻石胸甲
                result = new int[]{144, 0};
                break;
            case 312:  // 钻石护腿
                result = new int[]{160, 0};
                break;
            case 313:  // 钻石鞋子
                result = new int[]{176, 0};
                break;
            case 314:  // 金帽
                result = new int[]{64, 0};
                break;
            case 315:  // 金衣
                result = new int[]{80, 0};
                break;
            case 316:  // 金裤
                result = new int[]{96, 0};
                break;
            case 317:  // 金靴
                result = new int[]{112, 0};
                break;
            default:   // 未知的物品
                return null;
        }

        return result;
    }

    /**
     * Runs only when func_71382_s is true. The frustum is placed at the camera's interpolated
     * position, and each loaded entity must pass every filter below before renderArmourIcon draws
     * it.
     */
    @SubscribeEvent
    public void onRenderWorldLast(RenderWorldLastEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        if (!Minecraft.func_71382_s())
            return;

        Entity cameraEntity = mc.func_175606_aa();
        BlockPos cameraPos = cameraEntity.func_180425_c();
        Frustum frustum = new Frustum();

        float partialTicks = event.getPartialTicks();
        double viewX = cameraEntity.field_70142_S + (cameraEntity.field_70165_t - cameraEntity.field_70142_S) * partialTicks;
        double viewY = cameraEntity.field_70137_T + (cameraEntity.field_70163_u - cameraEntity.field_70137_T) * partialTicks;
        double viewZ = cameraEntity.field_70136_U + (cameraEntity.field_70161_v - cameraEntity.field_70136_U) * partialTicks;
        frustum.func_78547_a(viewX, viewY, viewZ);

        WorldClient world = mc.field_71441_e;
        for (Entity entity : world.func_72910_y()) {
            if (entity == null)
                continue;

            if (entity.func_70093_af())
                continue;

            // Only living entities other than the client player are drawn from here.
            if (entity instanceof EntityLivingBase && entity != mc.field_71439_g) {
                if (!entity.func_145770_h(cameraPos.func_177958_n(), cameraPos.func_177956_o(),
                        cameraPos.func_177952_p()))
                    continue;

                // Kept when field_70158_ak is true or the bounding box from func_174813_aQ lies in
                // the frustum.
                if (!(entity.field_70158_ak || frustum.func_78546_a(entity.func_174813_aQ())))
                    continue;

                if (!entity.func_70089_S())
                    continue;

                // Skipped when func_184182_bu returns a non-empty list.
                if (!entity.func_184182_bu().isEmpty())
                    continue;

                this.renderArmourIcon((EntityLivingBase) entity, partialTicks, cameraEntity);
            }
        }
    }
}

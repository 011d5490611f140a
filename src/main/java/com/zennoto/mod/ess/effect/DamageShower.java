/*
 * Shows floating damage numbers over living entities hit by arrows or melee attacks. Hit events
 * record, per entity id, a crit flag and the health at the moment of the hit. The next living
 * update for that entity compares its current health with the recorded value; if health dropped,
 * it creates a DamageInfo holding the amount as digit quads plus a start and an end position. Each
 * world render draws every stored DamageInfo as textured quads turned toward the player, sliding
 * from start to end and shrinking over the lifetime, while living updates purge expired entries.
 * Handlers are registered on the Forge event bus during the init phase.
 */
package com.zennoto.mod.ess.effect;

import com.google.common.collect.Maps;
import com.netease.mc.pcmod.libs.proxy.IModProxy;
import com.netease.mc.pcmod.libs.time.TimeMaster;
import com.netease.mc.pcmod.libs.util.MinecraftUtil;

import io.netty.util.internal.ConcurrentSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.Getter;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.CriticalHitEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.apache.commons.lang3.tuple.Pair;
import org.lwjgl.opengl.GL11;

public class DamageShower implements IModProxy {
    @Override
    public void onFMLInit(FMLInitializationEvent event) {
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Lifetime of one damage number, in the same units as TimeMaster.time(). It sets expireTime
     * and also divides the remaining time to give the animation progress.
     */
    private static final float live = 1000;//ms
    private static final ResourceLocation resourceLocation = new ResourceLocation("ess", "textures/misc/attack.png");

    // 单人游戏中客户端与内置服务端两个线程都会触发这些事件
    Map<Integer, Pair<Boolean, Float>> map = Maps.newConcurrentMap();

    @SubscribeEvent
    public void onArrowImpact(ProjectileImpactEvent.Arrow event) {
        // Only hits on living entities are recorded; a miss, or a hit on any other entity, leaves
        // the map untouched.
        Entity entityHit = event.getRayTraceResult().field_72308_g;
        if (entityHit == null) {
            return;
        }
        if (!(entityHit instanceof EntityLivingBase)) {
            return;
        }
        // The key is the entity id; the pair holds the arrow's func_70241_g flag, later used as
        // the crit flag, and the target's health before damage. A later hit on the same entity
        // overwrites this entry before it is consumed.
        map.put(entityHit.func_145782_y(), Pair.of(event.getArrow().func_70241_g(), ((EntityLivingBase) entityHit).func_110143_aJ()));
    }

    @SubscribeEvent
    public void onCriticalHitEvent(CriticalHitEvent event) {
        if (event.getTarget() instanceof EntityLivingBase) {
            EntityLivingBase entityLivingBase = (EntityLivingBase) event.getTarget();
            // Stores the health before the melee damage is applied, plus Forge's vanilla-critical
            // flag, which selects the crit row of the digit texture.
            map.put(event.getTarget().func_145782_y(), Pair.of(event.isVanillaCritical(), entityLivingBase.func_110143_aJ()));
        }
    }

    /**
     * A concurrent set because living updates add and purge entries while the render thread
     * iterates it in draw.
     */
    Set<DamageInfo> damageInfoSet = new ConcurrentSet<>();

    @SubscribeEvent
    public void onLivingUpdateEvent(LivingEvent.LivingUpdateEvent event) {
        // Expired numbers are purged on every living update of any entity, not just entities with
        // a pending hit.
        damageInfoSet.removeIf(DamageInfo::cleanable);

        EntityLivingBase entity = event.getEntityLiving();
        int entityId = entity.func_145782_y();

        Pair<Boolean, Float> critAndHealth = map.get(entityId);
        if (critAndHealth == null) {
            return;
        }

        int currentHealth = (int) Math.ceil(entity.func_110143_aJ());

        // The current health is rounded up and the recorded health is truncated, so fractional
        // damage can round to zero. Example: recorded 20.0, now 14.5, gives ceil 15 and 15 - 20 =
        // -5, so "5" is shown.
        int subtract = currentHealth - critAndHealth.getRight().intValue();
        if (subtract >= 0) {
            // No drop yet, so the entry stays in the map and is checked again on later updates.
            return;
        }
        float displayPosX = (float) entity.field_70165_t;
        // The default anchor is 80% of the way up the entity's height (field_70131_O).
        float displayPosY = (float) (entity.field_70163_u + entity.field_70131_O * 0.8f);
        float displayPosZ = (float) entity.field_70161_v;

        if (entity.func_110144_aD() != null) {
            if (entity.func_110144_aD() instanceof EntityPlayer) {
                EntityLivingBase lastAttacker = entity.func_110144_aD();
                Vec3d lookVec = lastAttacker.func_70040_Z();

                // Shift the display position towards the attacker, scaled by the target's width
                double scale = 1.2F * entity.field_70130_N / 0.6F;
                lookVec = new Vec3d(lookVec.field_72450_a * scale, lookVec.field_72448_b * scale, lookVec.field_72449_c * scale);

                displayPosX = (float) (displayPosX - lookVec.field_72450_a);
                // Height is recomputed from the attacker's height rather than the target's, so the
                // number sits near the attacker's eye level.
                displayPosY = (float) (entity.field_70163_u + lastAttacker.field_70131_O * 0.8f);
                displayPosZ = (float) (displayPosZ - lookVec.field_72449_c);
            }
        }
        ThreadLocalRandom current = ThreadLocalRandom.current();
        // X is jittered by up to ±0.5 before it is used, so the start and end share the same X. Z
        // is jittered by up to ±0.75 only for the end point, so the number drifts sideways as it
        // rises.
        displayPosX = (float) lerp(displayPosX - 0.5, displayPosX + 0.5, current.nextDouble());
        float finalDisplayPosZ = (float) lerp(displayPosZ - 0.75, displayPosZ + 0.75, current.nextDouble());
        // The amount is negated to a positive value. The number starts 0.25 above the anchor and
        // rises to 2 above it.
        DamageInfo damageInfo = new DamageInfo(-subtract, critAndHealth.getKey(), displayPosX, displayPosY + 0.25, displayPosZ, displayPosX, displayPosY + 2f, finalDisplayPosZ);
        damageInfoSet.add(damageInfo);
        // Clears the stored attacker so a later hit does not reuse this attacker's offset. The map
        // entry is removed so the hit is displayed only once.
        entity.func_130011_c(null);
        map.remove(entityId);
    }

    @SubscribeEvent
    public void draw(RenderWorldLastEvent event) {
        EntityPlayer player = MinecraftUtil.getPlayer();
        // Interpolates the camera position with partial ticks so the numbers stay fixed in the
        // world between ticks. Every translation below is taken relative to this position.
        double posX = lerp(player.field_70169_q, player.field_70165_t, event.getPartialTicks());
        double posY = lerp(player.field_70167_r, player.field_70163_u, event.getPartialTicks());
        double posZ = lerp(player.field_70166_s, player.field_70161_v, event.getPartialTicks());
        GlStateManager.func_179140_f();
        GlStateManager.func_179131_c(1.0f, 1.0f, 1.0f, 1.0f);
        GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA,
                GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA,
                GlStateManager.SourceFactor.ONE,
                GlStateManager.DestFactor.ZERO);
        GlStateManager.func_179091_B();
        MinecraftUtil.getMinecraft().func_110434_K().func_110577_a(resourceLocation);
        for (DamageInfo value : damageInfoSet) {
            GlStateManager.func_179094_E();
            GlStateManager.func_179129_p();

            // Goes from 1 at creation to 0 at expiry. Each lerp takes the end point as start and
            // the start point as end, so the position begins at the start point and arrives at the
            // end point. Example: 500 left of 1000 gives 0.5, the midpoint.
            float progress = (value.expireTime - TimeMaster.time()) / live;

            GlStateManager.func_179137_b(lerp(value.getFinalPosX(), value.getPosX(), progress) - posX,
                    lerp(value.getFinalPosY(), value.getPosY(), progress) - posY,
                    lerp(value.getFinalPosZ(), value.getPosZ(), progress) - posZ);

            // Scale shrinks from 1 at creation to 0.1 at expiry; it is 0.55 at half life.
            double lerpScale = lerp(0.1, 1, (value.expireTime - TimeMaster.time()) / live);
            GlStateManager.func_179139_a(lerpScale, lerpScale, lerpScale);

            //绕Y轴旋转
            GlStateManager.func_179114_b(-player.field_70177_z, 0, 1, 0);
            //绕X轴旋转
            GlStateManager.func_179114_b((MinecraftUtil.getMinecraft().field_71474_y.field_74320_O == 2 ? -1 : 1) * player.field_70125_A, 1, 0, 0);
            // The half turn about Z flips the quads so the digits are upright, because their
            // vertex y increases downward.
            GlStateManager.func_179114_b(180, 0, 0, 1);
            for (DamageData damageData : value.getDamageDataList()) {
                GlStateManager.func_179094_E();
                // Each digit gets its own matrix so its offset does not carry over to the next
                // digit.
                GlStateManager.func_179109_b(damageData.getPosX(), damageData.getPosY(), damageData.getPosZ());

                drawScaledCustomSizeModalRect(0, 0, damageData.getStartU(), damageData.getStartV(), damageData.getUWidth(), damageData.getVHeight(),
                        0.5f, 0.64f, 512, 512);

                GlStateManager.func_179121_F();
            }
            GlStateManager.func_179089_o();
            GlStateManager.func_179121_F();
        }
    }

    /**
     * Unclamped linear interpolation: position 0 gives start, 1 gives end, and values outside 0 to
     * 1 extrapolate.
     */
    public static double lerp(double start, double end, double position) {
        return start + (end - start) * position;
    }

    /**
     * Emits one textured quad from (x, y) to (x+width, y+height) and draws it immediately. Pixel
     * UVs are divided by the tile size to get 0-1 texture coordinates, so u=350 with a 512 tile
     * gives about 0.68.
     */
    public static void drawScaledCustomSizeModalRect(float x, float y, float u, float v, float uWidth, float vHeight, float width, float height, float tileWidth, float tileHeight) {
        float uScale = 1f / tileWidth;
        float vScale = 1f / tileHeight;
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder bufferbuilder = tessellator.func_178180_c();
        bufferbuilder.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
        bufferbuilder.func_181662_b(x, y + height, 0.0D).func_187315_a(u * uScale, (v + vHeight) * vScale).func_181675_d();
        bufferbuilder.func_181662_b(x + width, y + height, 0.0D).func_187315_a((u + uWidth) * uScale, (v + vHeight) * vScale).func_181675_d();
        bufferbuilder.func_181662_b(x + width, y, 0.0D).func_187315_a((u + uWidth) * uScale, v * vScale).func_181675_d();
        bufferbuilder.func_181662_b(x, y, 0.0D).func_187315_a(u * uScale, v * vScale).func_181675_d();
        tessellator.func_78381_a();
    }

    @Getter
    static class DamageInfo {
        /**
         * Set when the entry is created, so the lifetime runs from the moment the damage was
         * detected.
         */
        private final long expireTime = TimeMaster.time() + (long) live;
        private final int subtract;
        private final double posX;
        private final double posY;
        private final double posZ;

        private final float finalPosX;
        private final float finalPosY;
        private final float finalPosZ;

        private final List<DamageData> damageDataList = new ArrayList<>();

        public DamageInfo(int subtract, boolean isCrit, double posX, double posY, double posZ, float finalPosX, float finalPosY, float finalPosZ) {
            this.subtract = subtract;
            this.posX = posX;
            this.posY = posY;
            this.posZ = posZ;

            this.finalPosX = finalPosX;
            this.finalPosY = finalPosY;
            this.finalPosZ = finalPosZ;

            // The crit flag picks texture row v=64; a normal hit uses row v=0.
            parseRenderer(subtract, isCrit ? 64 : 0);
        }

        private void parseRenderer(int value, int startV) {
            char[] digits = String.valueOf(value).toCharArray();
            int length = digits.length;
            // Centers the number on the anchor: with 0.5 units per digit, "12" starts at -0.5 and
            // spans -0.5 to 0.5.
            float startPosX = length * -0.25f;

            for (int i = 0; i < length; i++) {
                int number = Character.getNumericValue(digits[i]);
                // The digit selects its column, 50 pixels per digit, so 7 maps to u=350. The
                // constructor takes its arguments in field order: u, v, cell width, cell height,
                // then the x, y and z offsets.
                DamageData damageData = new DamageData(number * 50, startV, 50, 64, startPosX + i * 0.5f, 0, 0);
                damageDataList.add(damageData);
            }
        }

        /**
         * True only after expireTime has passed; removal happens in onLivingUpdateEvent.
         */
        public boolean cleanable() {
            return TimeMaster.time() > this.expireTime;
        }
    }

    @Data
    @AllArgsConstructor
    static class DamageData {
        private final float startU;
        private final float startV;
        private final float uWidth;
        private final float vHeight;

        private final float posX;
        private final float posY;
        private final float posZ;
    }
}

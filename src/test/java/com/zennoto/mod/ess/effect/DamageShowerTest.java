/*
 * Checks the floating damage numbers. When a target's health drops after a critical or arrow hit,
 * its next update queues the lost amount, and each world render draws it as digit glyphs from the
 * attack texture, taken from a critical row or a plain row. The numbers disappear after about a
 * second. frame() posts a render event and turns each quad into the sheet position of its top
 * left, so the test compares which glyphs were drawn.
 */
package com.zennoto.mod.ess.effect;

import static com.zennoto.mod.ess.Game.mc;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zennoto.mod.ess.Game;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.CriticalHitEvent;

import org.junit.Test;

public class DamageShowerTest {
    /**
     * This is the Tessellator's shared list, so every render in any test appends to it; frame()
     * clears it first.
     */
    private final List<List<double[]>> drawn = Tessellator.func_178181_a().drawn;

    /** The digits drawn in a frame, each as "u,v" of its top left on the 512x512 sheet. */
    private List<String> frame() {
        drawn.clear();
        Game.post(new RenderWorldLastEvent(0.5F));
        // Vertex 3 holds the top left, and its elements 3 and 4 are u and v from 0 to 1; scaling
        // by 512 and rounding turns u 0.48828125 into 250.
        return drawn.stream().map(quad -> Math.round(quad.get(3)[3] * 512) + "," + Math.round(quad.get(3)[4] * 512)).collect(Collectors.toList());
    }

    @Test
    public void aHealthDropAfterAHitFloatsTheDamageForOneSecond() throws InterruptedException {
        Game.newWorld();
        EntityLivingBase target = new EntityLivingBase();
        Game.post(new CriticalHitEvent(target, true));
        // Health is lowered only after the hit is posted, so the next update sees a drop that
        // follows a hit; the single expected digit 5 means the target had 20 before.
        target.health = 15F;
        Game.post(new LivingEvent.LivingUpdateEvent(target));
        assertEquals("a 5 from the critical row", Arrays.asList("250,64"), frame());
        assertEquals(4, drawn.get(0).size());
        // Each glyph is 64 sheet pixels tall: vertex 0's v minus vertex 3's v is 64/512.
        assertEquals(64 / 512D, drawn.get(0).get(0)[4] - drawn.get(0).get(3)[4], 1e-9);
        assertTrue(mc.func_110434_K().bound.toString().contains("ess:textures/misc/attack.png"));

        EntityArrow arrow = new EntityArrow();
        EntityLivingBase shot = new EntityLivingBase();
        Game.post(new ProjectileImpactEvent.Arrow(arrow, new RayTraceResult(shot)));
        shot.health = 8F;
        Game.post(new LivingEvent.LivingUpdateEvent(shot));
        // A plain hit with no change in health must draw nothing new for that target, so the three
        // digits are the arrow's 1 and 2 plus the earlier 5, which is still within its second.
        Game.post(new CriticalHitEvent(target, false));
        Game.post(new LivingEvent.LivingUpdateEvent(target));
        List<String> digits = frame();
        assertEquals("a 12 from the plain row, and nothing without a drop", 3, digits.size());
        assertTrue(digits.toString(), Collections.indexOfSubList(digits, Arrays.asList("50,0", "100,0")) >= 0);

        // After 1001 ms and another update, nothing is left to draw.
        Thread.sleep(1001);
        Game.post(new LivingEvent.LivingUpdateEvent(target));
        assertTrue(frame().isEmpty());
    }
}

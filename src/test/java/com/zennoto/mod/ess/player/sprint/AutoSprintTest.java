package com.zennoto.mod.ess.player.sprint;

import static com.zennoto.mod.ess.Game.mc;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.netease.mc.pcmod.libs.util.MinecraftUtil;
import com.zennoto.mod.ess.Game;

import java.awt.Color;
import java.util.List;

import net.minecraft.client.gui.GuiChat;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/** Auto sprint's state carries from one test to the next, in the order of their names. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AutoSprintTest {
    /**
     * The client's sprint binding, whose pressed state auto sprint drives.
     */
    private final KeyBinding sprint = mc.field_71474_y.field_151444_V;

    @Before
    public void setUp() {
        Game.newWorld();
    }

    private static void tick() {
        Game.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    private static void toggleKey(boolean down) {
        KeyBinding.func_74510_a(Keyboard.KEY_I, down);
        // Each key change is followed by a tick so that the mod sees it.
        tick();
    }

    private static void shortPress() {
        toggleKey(true);
        toggleKey(false);
    }

    private static List<Object[]> frame() {
        mc.field_71466_p.drawn.clear();
        Game.post(new TickEvent.RenderTickEvent(TickEvent.Phase.END));
        return mc.field_71466_p.drawn;
    }

    @Test
    public void a_eachTickWithAWorldHoldsTheSprintKey() {
        // With no world, a tick must leave sprint unpressed.
        mc.field_71441_e = null;
        tick();
        assertFalse(sprint.func_151470_d());

        Game.newWorld();
        tick();
        assertTrue(sprint.func_151470_d());
    }

    @Test
    public void b_shortPressTurnsSprintOffThenOn() {
        // The physical sprint key is up, so turning auto sprint off leaves the binding unpressed.
        Keyboard.keysDown[sprint.func_151463_i()] = false;
        tick();
        shortPress();
        assertFalse("set back to the key's physical state", sprint.func_151470_d());

        shortPress();
        assertTrue(sprint.func_151470_d());
    }

    @Test
    public void c_textAndTips() {
        List<Object[]> drawn = frame();
        // Expected y: half the scaled GUI height, less 4.
        float y = MinecraftUtil.getRenderHeight() / 2F - 4;
        assertEquals("自动疾跑(I)", drawn.get(0)[0]);
        assertEquals(5F, drawn.get(0)[1]);
        assertEquals(y, drawn.get(0)[2]);
        int colour = (int) drawn.get(0)[3];
        // Only saturation and brightness are checked, both 0.8, so any hue passes.
        float[] hsb = Color.RGBtoHSB(colour >> 16 & 0xff, colour >> 8 & 0xff, colour & 0xff, null);
        assertEquals(0.8F, hsb[1], 0.01F);
        assertEquals(0.8F, hsb[2], 0.01F);
        // The first toggle, in b_, started 6 s of tips.
        assertTrue((String) drawn.get(1)[0], ((String) drawn.get(1)[0]).matches("§a本提示会显示\\([1-6]\\)秒"));
        assertEquals("§71.按下 I 键可切换开启自动疾跑", drawn.get(2)[0]);
        assertEquals("§72.长按 I 1.5秒可以开关提示渲染", drawn.get(3)[0]);

        shortPress();
        // After a short press auto sprint is off, and the text takes one fixed colour.
        assertEquals(0xAF696969, frame().get(0)[3]);
        // A second press turns sprint back on, so the next test starts with it on.
        shortPress();

        mc.field_71462_r = new GuiScreen();
        // An open screen other than chat hides the text entirely.
        assertTrue(frame().isEmpty());
    }

    @Test
    public void d_draggingTheTextInChatMovesIt() {
        mc.field_71462_r = new GuiChat();
        Object[] before = frame().get(0);
        // A point one pixel inside the text's top left, in whole GUI pixels.
        int x = (int) (float) before[1] + 1;
        int y = (int) (float) before[2] + 1;

        // A press 10 pixels left of the text grabs nothing, so moving the mouse afterwards leaves
        // the text in place.
        mouseAt(x - 10, y);
        Mouse.buttonsDown[0] = true;
        frame();
        mouseAt(x + 40, y + 30);
        assertEquals("off the text, nothing is grabbed", before[1], frame().get(0)[1]);
        Mouse.buttonsDown[0] = false;

        mouseAt(x, y);
        Mouse.buttonsDown[0] = true;
        frame();
        // A press on the text followed by a move of 50 right and 30 down moves the text by the
        // same amounts.
        mouseAt(x + 50, y + 30);
        frame();
        Mouse.buttonsDown[0] = false;
        Object[] after = frame().get(0);
        assertEquals((float) before[1] + 50, after[1]);
        assertEquals((float) before[2] + 30, after[2]);
    }

    /** The mouse at a point of the scaled GUI, in display pixels from the bottom left. */
    private static void mouseAt(int x, int y) {
        int width = MinecraftUtil.getRenderWidth();
        int height = MinecraftUtil.getRenderHeight();
        // A GUI point maps to display pixels by display size over scaled size, and y is flipped
        // because the mouse counts from the bottom; for example, y 0 maps to the top row of the
        // display.
        Mouse.eventX = x * mc.field_71443_c / width;
        Mouse.eventY = (height - 1 - y) * mc.field_71440_d / height;
    }

    @Test
    public void e_holdingTheKeyPast1500msTurnsTheTextOffOncePerHold() throws InterruptedException {
        toggleKey(true);
        // 1600 ms is past the 1500 ms hold, so the next tick turns the text off.
        Thread.sleep(1600);
        tick();
        assertTrue(frame().isEmpty());
        // A second tick in the same hold must not turn the text back on, and the release must not
        // count as a short press, so sprint stays on.
        tick();
        toggleKey(false);
        assertTrue("still off, and the long press toggled no sprint", frame().isEmpty());
        assertTrue(sprint.func_151470_d());
    }
}

/*
 * Client-side auto-sprint that, while enabled, holds down the game's sprint binding on every
 * client tick and draws a draggable status label on every render tick. A short press of the
 * registered key toggles sprinting, and holding it past 1.5 seconds toggles whether the label is
 * drawn. The tick and render handlers share enabled, showText, sprintHelperRenderTime and the
 * label offset posX/posY. onFMLPreInit must run first, since it registers the key and subscribes
 * both handlers.
 */
package com.zennoto.mod.ess.player.sprint;

import com.netease.mc.pcmod.libs.log.Logger;
import com.netease.mc.pcmod.libs.proxy.IModProxy;
import com.netease.mc.pcmod.libs.time.TimeMaster;
import com.netease.mc.pcmod.libs.util.MinecraftUtil;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiChat;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.config.GuiUtils;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class AutoSprint implements IModProxy {

    public static KeyBinding sprintKey = new KeyBinding("自动疾跑", Keyboard.KEY_I, "key.categories.movement");
    public static final Minecraft mc = MinecraftUtil.getMinecraft();

    /**
     * Stays -1 until the first short press, then is set once to now plus 6000 ms and never reset,
     * so the tips show only for six seconds after that first toggle.
     */
    private long sprintHelperRenderTime = -1;

    private final List<String> sprintHelperTips = Arrays.asList(
            "§a本提示会显示(%second%)秒",
            "§71.按下 %key% 键可切换开启自动疾跑",
            "§72.长按 %key% 1.5秒可以开关提示渲染",
            "§73.鼠标可以拖动自动疾跑文字显示位置"
    );

    /**
     * Both labels are identical; enabled and disabled states differ only in the color they are
     * drawn with.
     */
    private final String enableText = "自动疾跑(%key%)";
    private final String disableText = "自动疾跑(%key%)";

    /**
     * Offset added to the drawn position (posX + 5, posY + renderHeight / 2 - 4), so zero places
     * the label at the left edge, vertically centred.
     */
    private int posX = 0;

    private int posY = 0;
    private boolean enabled = true;
    private boolean showText = true;


    @Override
    public void onFMLPreInit(FMLPreInitializationEvent event) {
        ClientRegistry.registerKeyBinding(sprintKey);
        MinecraftForge.EVENT_BUS.register(this);
        Logger.info("auto sprint is already loaded.");
    }

    private boolean lastKeyPress = false;
    /**
     * Time the current press began, or -1 when no press is being timed.
     */
    private long keyPressTime = -1;

    @SubscribeEvent
    public void onTick(TickEvent.ClientTickEvent e) {
        if (mc.field_71441_e == null) {
            return;
        }

        // Holding the key longer than 1.5 seconds toggles the text display; a short press toggles sprinting
        boolean changeKeyPress = false;
        // After the long-hold toggle, keyPressTime becomes -1 at the end of the tick, so the hold
        // cannot toggle again and the later release sees a huge elapsed time and leaves sprinting
        // alone.
        if (lastKeyPress && keyPressTime != -1 && TimeMaster.time() - keyPressTime > 1500) {
            showText = !showText;
            changeKeyPress = true;
        }
        // The key code of the game-settings sprint binding that gets forced down.
        final int sprintKeyCode = mc.field_71474_y.field_151444_V.func_151463_i();
        if (sprintKey.func_151470_d()) {
            if (!lastKeyPress) {
                keyPressTime = TimeMaster.time();
            }
            lastKeyPress = true;
        } else {
            lastKeyPress = false;
            // This branch runs on every released tick, but with keyPressTime at -1 the difference
            // is far above 1500, so only the release after a short press toggles.
            if (TimeMaster.time() - keyPressTime < 1500) {
                if (sprintHelperRenderTime == -1) {
                    sprintHelperRenderTime = TimeMaster.time() + 6000;
                }
                enabled = !enabled;
                // Releases the forced press by restoring the sprint binding to its physical key
                // state; the check skips non-positive key codes.
                if (!enabled && sprintKeyCode > 0) {
                    KeyBinding.func_74510_a(sprintKeyCode, Keyboard.isKeyDown(sprintKeyCode));
                }
            }
            keyPressTime = -1;
        }
        if (enabled) {
            // Re-applied every tick because the binding's pressed state is otherwise driven by
            // real input.
            KeyBinding.func_74510_a(sprintKeyCode, true);
        }

        if (changeKeyPress) {
            keyPressTime = -1;
        }
    }

    private int clickX = -1;
    private int clickY = -1;

    private int lastClickX = -1;
    private int lastClickY = -1;

    @SubscribeEvent
    public void onRenderTick(TickEvent.RenderTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        if ((mc.field_71462_r == null || mc.field_71462_r instanceof GuiChat) && mc.field_71441_e != null && Minecraft.func_71382_s()) {
            int renderWidth = MinecraftUtil.getRenderWidth();
            int renderHeight = MinecraftUtil.getRenderHeight();
            String renderText = (enabled ? enableText : disableText).replace("%key%", sprintKey.getDisplayName());

            final FontRenderer fontRenderer = mc.field_71466_p;
            final int stringWidth = fontRenderer.func_78256_a(renderText);
            // While chat is open, the text can be dragged with the left mouse button
            if (mc.field_71462_r instanceof GuiChat) {
                // Maps LWJGL window coordinates, whose origin is bottom-left, to scaled GUI
                // coordinates with a top-left origin, e.g. with a 1920-pixel window and
                // renderWidth 960, mouse x 400 becomes 200.
                int x = Mouse.getEventX() * renderWidth / mc.field_71443_c;
                int y = renderHeight - Mouse.getEventY() * renderHeight / mc.field_71440_d - 1;
                if (Mouse.isButtonDown(0)) {
                    if (clickX == -1) {
                        // The hit box spans the label's width and a 9-pixel line height from the
                        // drawn top.
                        if (x > (posX + 5) && x < (posX + 5 + stringWidth) && y > posY + renderHeight / 2F - 4 && y < (posY + renderHeight / 2F - 4 + 9)) {
                            // Later drags measure the grab point from the text's current
                            // position, so the text does not jump when it is grabbed elsewhere.
                            if (lastClickX != -1 && lastClickY != -1) {
                                clickX = x - posX;
                                clickY = y - posY;
                            } else {
                                // On the very first grab posX and posY are still 0, so the
                                // absolute point equals the offset form above.
                                clickX = x;
                                clickY = y;
                            }
                        }
                    } else {
                        // While the button stays down, the label follows the mouse minus the grab
                        // offset.
                        posX = x - clickX;
                        posY = y - clickY;
                    }
                } else {
                    // Keeping the last grab marks that a drag has happened, which switches later
                    // grabs to offset form.
                    if (clickX != -1 && clickY != -1) {
                        lastClickX = clickX;
                        lastClickY = clickY;
                    }
                    clickX = -1;
                    clickY = -1;
                }
            }


            if (showText) {
                if (enabled) {
                    fontRenderer.func_175063_a(renderText, posX + 5, posY + renderHeight / 2F - 4, getTextColor());
                } else {
                    fontRenderer.func_175063_a(renderText, posX + 5, posY + renderHeight / 2F - 4, 0xAF696969);
                }

                if (sprintHelperRenderTime != -1 && sprintHelperRenderTime > TimeMaster.time()) {
                    ArrayList<String> strings = new ArrayList<>(sprintHelperTips);
                    for (int i = 0; i < strings.size(); i++) {
                        // The countdown rounds up, e.g. 5999 ms remaining gives 5 + 1 = 6 and 1 ms
                        // gives 1.
                        strings.set(i, strings.get(i).replace("%key%", sprintKey.getDisplayName()).replace("%second%", (((sprintHelperRenderTime - TimeMaster.time())/1000) + 1) + ""));
                    }
                    // The tips appear 24 pixels below the label's vertical centre, sharing its
                    // horizontal offset.
                    GuiUtils.drawHoveringText(strings,
                            posX, (int)(posY + renderHeight / 2F) + 24,
                            renderWidth, renderHeight, renderWidth, fontRenderer);
                }
            }

        }
    }


    /**
     * Keeps only the red, green and blue bytes, so the alpha byte that Color.HSBtoRGB sets to 0xFF
     * comes out zero.
     */
    private int getColor(int rgb) {
        int r, g, b;
        r = (rgb >> 16) & 0xff;
        g = (rgb >> 8) & 0xff;
        b = rgb & 0xff;
        return (r << 16) | (g << 8) | b;
    }


    // Hue cycles once per second
    public int getTextColor() {
        // For example, at time 12345 ms the hue is 345 / 1000 = 0.345, with saturation and
        // brightness fixed at 0.8.
        int rgb = Color.HSBtoRGB(TimeMaster.time() % 1000 / 1000F, 0.8F, 0.8F);
        return getColor(rgb);
    }
}

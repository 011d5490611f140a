// Stand-in for the game's KeyBinding (the host): a named action on a key, down while the host says its key is.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Keyboard;

public class KeyBinding {
    private static final List<KeyBinding> ALL = new ArrayList<>();

    private final String description;
    private int keyCode;
    private boolean pressed;

    public KeyBinding(String description, int keyCode, String category) {
        this.description = description;
        this.keyCode = keyCode;
        ALL.add(this);
    }

    public static void func_74510_a(int keyCode, boolean pressed) {
        for (KeyBinding key : ALL) {
            if (key.keyCode == keyCode) {
                key.pressed = pressed;
            }
        }
    }

    public String getKeyDescription() {
        return description;
    }

    public int func_151463_i() {
        return keyCode;
    }

    public void func_151462_b(int keyCode) {
        this.keyCode = keyCode;
    }

    public boolean func_151470_d() {
        return pressed;
    }

    /**
     * Only a keyboard code gets a name here; the game also names mouse buttons, which it keeps as
     * negative codes.
     */
    public String getDisplayName() {
        return Keyboard.getKeyName(keyCode);
    }
}

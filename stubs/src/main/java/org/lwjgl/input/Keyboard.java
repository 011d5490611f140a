// Stand-in for LWJGL 2's Keyboard (the device): the host sets which keys are down.
package org.lwjgl.input;

import java.lang.reflect.Field;

public class Keyboard {
    public static final int KEY_I = 23;
    public static final boolean[] keysDown = new boolean[256];

    public static boolean isKeyDown(int key) {
        return keysDown[key];
    }

    // Like LWJGL, a key's name is the name of its KEY_ constant.
    public static String getKeyName(int key) {
        for (Field field : Keyboard.class.getFields()) {
            try {
                if (field.getName().startsWith("KEY_") && field.getInt(null) == key) {
                    return field.getName().substring(4);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }
}

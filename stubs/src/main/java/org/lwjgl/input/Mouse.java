// Stand-in for LWJGL 2's Mouse (the device): the host sets the last event's position and the buttons down.
package org.lwjgl.input;

public class Mouse {
    public static int eventX;
    public static int eventY;
    public static final boolean[] buttonsDown = new boolean[16];

    public static int getEventX() {
        return eventX;
    }

    public static int getEventY() {
        return eventY;
    }

    public static boolean isButtonDown(int button) {
        return buttonsDown[button];
    }
}

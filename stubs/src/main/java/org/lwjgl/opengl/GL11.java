// Stand-in for LWJGL 2's GL11 (the renderer): no GL context, only the capabilities switched on.
package org.lwjgl.opengl;

import java.util.HashSet;
import java.util.Set;

public class GL11 {
    public static final int GL_QUADS = 7;
    public static final int GL_SRC_ALPHA = 770;
    public static final int GL_ONE_MINUS_SRC_ALPHA = 771;
    public static final int GL_LIGHTING = 2896;

    public static final Set<Integer> enabled = new HashSet<>();

    public static void glNormal3f(float x, float y, float z) {
    }

    public static boolean glGetBoolean(int capability) {
        return enabled.contains(capability);
    }
}

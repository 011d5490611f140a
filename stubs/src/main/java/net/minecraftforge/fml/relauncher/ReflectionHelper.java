// Stand-in for Forge's ReflectionHelper: the first declared field of those names, made accessible.
package net.minecraftforge.fml.relauncher;

import java.lang.reflect.Field;

public class ReflectionHelper {
    public static Field findField(Class<?> clazz, String... fieldNames) {
        for (String name : fieldNames) {
            try {
                Field field = clazz.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // try the next name
            }
        }
        throw new IllegalArgumentException("no field " + String.join(", ", fieldNames) + " in " + clazz.getName());
    }
}

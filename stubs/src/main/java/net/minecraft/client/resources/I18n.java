// Stand-in for the game's I18n (the host): no language files here, so a key formats as itself.
package net.minecraft.client.resources;

public class I18n {
    public static String func_135052_a(String key, Object... args) {
        return String.format(key, args);
    }
}

// Stand-in for the game's GameSettings (the host): the options, saved as key:value lines in options.txt.
package net.minecraft.client.settings;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GameSettings {
    public boolean field_189989_R = true;
    public int field_186716_M = 1;
    public int field_74335_Z;
    public int field_74320_O;
    public boolean hideGUI;
    public final KeyBinding field_151444_V = new KeyBinding("key.sprint", 29, "key.categories.movement");
    public final KeyBinding field_194146_ao = new KeyBinding("key.advancements", 38, "key.categories.misc");
    public final List<KeyBinding> keyBindings = new ArrayList<>(Arrays.asList(field_151444_V, field_194146_ao));
    public File optionsFile = new File("options.txt");

    /**
     * Only these three options and the listed keys are written, where the game writes every
     * option.
     */
    public void func_74303_b() {
        try (PrintWriter writer = new PrintWriter(optionsFile, "UTF-8")) {
            writer.println("autoJump:" + field_189989_R);
            writer.println("attackIndicator:" + field_186716_M);
            writer.println("guiScale:" + field_74335_Z);
            for (KeyBinding key : keyBindings) {
                writer.println("key_" + key.getKeyDescription() + ":" + key.func_151463_i());
            }
        } catch (IOException e) {
            // A failed write throws here, where the game logs the error and carries on.
            throw new UncheckedIOException(e);
        }
    }
}

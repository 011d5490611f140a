/*
 * Checks that the first world join sets several options to the mod's defaults and saves them to
 * the options file, and that a later join leaves an option changed after that alone.
 */
package com.zennoto.mod.ess.option;

import static com.zennoto.mod.ess.Game.mc;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zennoto.mod.ess.Game;

import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.settings.GameSettings;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

import org.junit.Test;

public class ModifyDefaultSettingTest {
    @Test
    public void firstJoinSetsTheDefaultsAndSavesThemOnce() throws IOException {
        GameSettings options = mc.field_71474_y;
        Game.newWorld();
        Game.post(new EntityJoinWorldEvent());

        assertFalse(options.field_189989_R);
        assertEquals(0, options.field_186716_M);
        assertEquals(2, options.field_74335_Z);
        assertEquals(0, options.field_194146_ao.func_151463_i());
        List<String> saved = Files.readAllLines(options.optionsFile.toPath());
        // Saved lines use the file's key:value form; the key binding is saved as code 0, which
        // LWJGL uses for no key.
        assertTrue(saved.containsAll(Arrays.asList("autoJump:false", "attackIndicator:0", "guiScale:2", "key_key.advancements:0")));

        // A gui scale of 3 set after the first join must survive the second join, so the defaults
        // are applied only once.
        options.field_74335_Z = 3;
        Game.post(new EntityJoinWorldEvent());
        assertEquals(3, options.field_74335_Z);
    }
}

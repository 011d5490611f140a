// Stand-in for the game's EntityPlayer (the host): a player, with its account, hunger and model flags.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.util.text.ITextComponent;

public class EntityPlayer extends EntityLivingBase {
    // The game keeps it private; the mod reads it by reflection.
    public static final DataParameter<Byte> field_184827_bp = new DataParameter<>();

    private final GameProfile profile;
    public boolean alwaysRenderNameTag;
    public int foodLevel = 20;

    public EntityPlayer(GameProfile profile) {
        this.profile = profile;
        func_184212_Q().entries.put(field_184827_bp, (byte) 0);
    }

    public GameProfile getGameProfile() {
        return profile;
    }

    public boolean func_94059_bO() {
        return alwaysRenderNameTag;
    }

    public boolean func_71043_e(boolean ignoreHunger) {
        return ignoreHunger || foodLevel < 20;
    }

    // On the client every entity is in the client's world.
    public Scoreboard func_96123_co() {
        return Minecraft.func_71410_x().field_71441_e.scoreboard;
    }

    @Override
    public ITextComponent func_145748_c_() {
        return profile::getName;
    }
}

// Stand-in for the game's EntityPlayerSP (the host): the client's own player.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

public class EntityPlayerSP extends AbstractClientPlayer {
    public EntityPlayerSP(GameProfile profile) {
        super(profile);
    }
}

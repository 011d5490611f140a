// Stand-in for the game's AbstractClientPlayer (the host): a player as the client sees it.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.EntityPlayer;

public class AbstractClientPlayer extends EntityPlayer {
    public AbstractClientPlayer(GameProfile profile) {
        super(profile);
    }
}

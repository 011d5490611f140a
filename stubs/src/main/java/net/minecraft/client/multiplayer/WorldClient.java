// Stand-in for the game's WorldClient (the host): the loaded entities and the scoreboard.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.scoreboard.Scoreboard;

public class WorldClient {
    public final List<Entity> entities = new ArrayList<>();
    public final Scoreboard scoreboard = new Scoreboard();

    /**
     * Scans all loaded entities, where the game scans only its player list.
     */
    public EntityPlayer func_72924_a(String name) {
        for (Entity entity : entities) {
            if (entity instanceof EntityPlayer && ((EntityPlayer) entity).getGameProfile().getName().equals(name)) {
                return (EntityPlayer) entity;
            }
        }
        return null;
    }

    public List<Entity> func_72910_y() {
        return entities;
    }
}

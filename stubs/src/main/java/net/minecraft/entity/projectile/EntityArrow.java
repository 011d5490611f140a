// Stand-in for the game's EntityArrow (the host).
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;

public class EntityArrow extends Entity {
    public boolean critical;

    public boolean func_70241_g() {
        return critical;
    }
}

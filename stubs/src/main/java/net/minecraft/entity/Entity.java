// Stand-in for the game's Entity (the host): plain state that the host sets, and the game's rules on it.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.scoreboard.Team;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;

public class Entity {
    private static int nextId;

    private final int id = nextId++;
    private final EntityDataManager dataManager = new EntityDataManager();
    public double field_70165_t, field_70163_u, field_70161_v;
    public double field_70169_q, field_70167_r, field_70166_s;
    public double field_70142_S, field_70137_T, field_70136_U;
    public float field_70131_O = 1.8F;
    public float field_70130_N = 0.6F;
    public float field_70177_z, field_70125_A;
    public boolean field_70158_ak;
    public boolean sneaking, invisible, dead;
    public Entity ridingEntity;
    public final List<Entity> passengers = new ArrayList<>();
    public Team team;

    public int func_145782_y() {
        return id;
    }

    public Vec3d func_70040_Z() {
        double yaw = Math.toRadians(-field_70177_z) - Math.PI;
        double pitch = Math.toRadians(-field_70125_A);
        return new Vec3d(Math.sin(yaw) * -Math.cos(pitch), Math.sin(pitch), Math.cos(yaw) * -Math.cos(pitch));
    }

    public boolean func_70093_af() {
        return sneaking;
    }

    public boolean func_82150_aj() {
        return invisible;
    }

    /**
     * The player is ignored in this stub; the game also treats the entity as visible to a player
     * on its own team when that team sees friendly invisibles.
     */
    public boolean func_98034_c(EntityPlayer player) {
        return func_82150_aj();
    }

    public boolean func_70089_S() {
        return !dead;
    }

    public boolean func_184207_aI() {
        return !passengers.isEmpty();
    }

    // The game's rule: within 64 times the box's mean edge.
    public boolean func_145770_h(double x, double y, double z) {
        double range = (field_70130_N * 2 + field_70131_O) / 3 * 64;
        double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
        return dx * dx + dy * dy + dz * dz < range * range;
    }

    public float func_70032_d(Entity other) {
        double dx = field_70165_t - other.field_70165_t, dy = field_70163_u - other.field_70163_u, dz = field_70161_v - other.field_70161_v;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public Entity func_184187_bx() {
        return ridingEntity;
    }

    public List<Entity> func_184182_bu() {
        return passengers;
    }

    /**
     * This gives a new empty box whatever the entity's place or size, where the game gives the
     * entity's own box.
     */
    public AxisAlignedBB func_174813_aQ() {
        return new AxisAlignedBB();
    }

    public BlockPos func_180425_c() {
        return new BlockPos((int) Math.floor(field_70165_t), (int) Math.floor(field_70163_u), (int) Math.floor(field_70161_v));
    }

    public ITextComponent func_145748_c_() {
        return () -> getClass().getSimpleName();
    }

    public Team func_96124_cp() {
        return team;
    }

    public EntityDataManager func_184212_Q() {
        return dataManager;
    }
}

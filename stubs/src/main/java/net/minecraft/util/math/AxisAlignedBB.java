// Stand-in for the game's AxisAlignedBB (the host): an entity's box, which only the frustum stand-in takes.
package net.minecraft.util.math;

public class AxisAlignedBB {
}

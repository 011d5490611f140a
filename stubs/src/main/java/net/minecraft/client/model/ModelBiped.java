// Stand-in for the game's ModelBiped (the renderer): the poses its left and right arms are drawn in.
package net.minecraft.client.model;

public class ModelBiped extends ModelBase {
    public ArmPose field_187075_l = ArmPose.EMPTY;
    public ArmPose field_187076_m = ArmPose.EMPTY;

    public enum ArmPose {
        EMPTY, ITEM, BLOCK
    }
}

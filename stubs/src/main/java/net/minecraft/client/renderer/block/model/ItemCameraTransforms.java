// Stand-in for the game's ItemCameraTransforms (the renderer): the ways an item is held in view.
package net.minecraft.client.renderer.block.model;

public class ItemCameraTransforms {
    public enum TransformType {
        FIRST_PERSON_LEFT_HAND, FIRST_PERSON_RIGHT_HAND
    }
}

// Stand-in for the game's ModelPlayer (the renderer).
package net.minecraft.client.model;

public class ModelPlayer extends ModelBiped {
}

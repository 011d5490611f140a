// Stand-in for the game's ModelBase (the renderer): an entity's model.
package net.minecraft.client.model;

public class ModelBase {
}

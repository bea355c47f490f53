// Stand-in of the host (Minecraft client), not its code.
package net.minecraft.client.model.geom;

public class ModelLayers {
	public static final ModelLayerLocation ZOMBIE = new ModelLayerLocation();
}

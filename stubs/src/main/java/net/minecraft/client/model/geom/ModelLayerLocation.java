// Stand-in of the host (Minecraft client), not its code.
package net.minecraft.client.model.geom;

public class ModelLayerLocation {
}

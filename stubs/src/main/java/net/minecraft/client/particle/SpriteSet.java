// Stand-in of the host (Minecraft client), not its code: the sprites of a particle definition.
package net.minecraft.client.particle;

public interface SpriteSet {
}

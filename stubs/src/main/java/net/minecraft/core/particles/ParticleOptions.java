// Stand-in of the host (Minecraft), not its code: what a particle burst is made of.
package net.minecraft.core.particles;

public interface ParticleOptions {
}

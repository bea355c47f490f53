// Stand-in of the host (Minecraft client), not its code: a particle (not rendered here).
package net.minecraft.client.particle;

public abstract class Particle {
	public abstract ParticleRenderType getRenderType();
}

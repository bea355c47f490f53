// Stand-in of the host (Minecraft), not its code: the vanilla particles the mod sends.
package net.minecraft.core.particles;

import net.minecraft.core.registries.Registries;
import standin.Host;

public final class ParticleTypes {
	public static final SimpleParticleType ASH = new SimpleParticleType(false);
	public static final SimpleParticleType LARGE_SMOKE = new SimpleParticleType(false);
	public static final SimpleParticleType PORTAL = new SimpleParticleType(false);
	public static final SimpleParticleType SMOKE = new SimpleParticleType(false);
	public static final SimpleParticleType SOUL = new SimpleParticleType(false);

	static {
		Host.registerFields(ParticleTypes.class, Registries.PARTICLE_TYPE);
	}
}

/*
 * Registers one particle type, storm, in the mod namespace; the false flag keeps it under the
 * client's particle limit instead of overriding it. Its visuals come from the sprite provider
 * bound on the client.
 */
package net.mcreator.thebrokencripttwo.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class TheBrokenCriptTwoModParticleTypes {
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(Registries.PARTICLE_TYPE, "the_broken_cript_two");
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> STORM = REGISTRY.register("storm", () -> new SimpleParticleType(false));
}

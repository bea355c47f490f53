// Stand-in of the host (NeoForge client), not its code: makes the provider from a sprite set and one particle with it.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;
import standin.Host;

public class RegisterParticleProvidersEvent extends Event implements IModBusEvent {
	@SuppressWarnings("unchecked")
	public <T extends ParticleOptions> void registerSpriteSet(ParticleType<T> type, ParticleEngine.SpriteParticleRegistration<T> registration) {
		ResourceLocation id = Host.id(type);
		// NeoForge only stores the registration, but here the provider is built and run at once,
		// with an empty sprite set and a null level.
		Particle particle = registration.create(new SpriteSet() {
		}).createParticle((T) type, null, 0, 0, 0, 0, 0, 0);
		boolean found = Host.resource("assets/" + id.getNamespace() + "/particles/" + id.getPath() + ".json");
		Host.say("[client] particle provider for " + id + ": makes " + particle.getClass().getSimpleName() + (found ? "" : " (no particle definition)"));
	}
}

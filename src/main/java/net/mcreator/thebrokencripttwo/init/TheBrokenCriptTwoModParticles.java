/*
 * Client-only mod-bus listener that links the storm particle type to its sprite-based factory.
 * registerSpriteSet supplies the type's sprites to StormParticle::provider, which builds each
 * particle instance.
 */
package net.mcreator.thebrokencripttwo.init;

import net.mcreator.thebrokencripttwo.client.particle.StormParticle;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class TheBrokenCriptTwoModParticles {
	@SubscribeEvent
	public static void registerParticles(RegisterParticleProvidersEvent event) {
		event.registerSpriteSet(TheBrokenCriptTwoModParticleTypes.STORM.get(), StormParticle::provider);
	}
}

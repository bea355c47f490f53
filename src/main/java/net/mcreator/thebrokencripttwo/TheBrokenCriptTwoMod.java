package net.mcreator.thebrokencripttwo;

import net.mcreator.thebrokencripttwo.init.TheBrokenCriptTwoModEntities;
import net.mcreator.thebrokencripttwo.init.TheBrokenCriptTwoModItems;
import net.mcreator.thebrokencripttwo.init.TheBrokenCriptTwoModParticleTypes;
import net.mcreator.thebrokencripttwo.init.TheBrokenCriptTwoModSounds;
import net.mcreator.thebrokencripttwo.init.TheBrokenCriptTwoModTabs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

/**
 * The class the loader constructs. It attaches the registers to the mod bus; the setup handlers come in through
 * their own @EventBusSubscriber.
 */
@Mod("the_broken_cript_two")
public class TheBrokenCriptTwoMod {
	public TheBrokenCriptTwoMod(IEventBus modEventBus) {
		TheBrokenCriptTwoModSounds.REGISTRY.register(modEventBus);
		TheBrokenCriptTwoModEntities.REGISTRY.register(modEventBus);
		TheBrokenCriptTwoModItems.REGISTRY.register(modEventBus);
		TheBrokenCriptTwoModTabs.REGISTRY.register(modEventBus);
		TheBrokenCriptTwoModParticleTypes.REGISTRY.register(modEventBus);
	}
}

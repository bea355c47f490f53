/*
 * Holds a creative tab register with no tabs of its own and, on the mod bus, fills the vanilla
 * spawn egg tab. The build event fires once per tab, so the key check limits the additions to the
 * spawn egg tab. The seven eggs appear in the order they are accepted.
 */
package net.mcreator.thebrokencripttwo.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class TheBrokenCriptTwoModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "the_broken_cript_two");

	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		// The build of every other tab passes through this handler unchanged.
		if (tabData.getTabKey() == CreativeModeTabs.SPAWN_EGGS) {
			tabData.accept(TheBrokenCriptTwoModItems.MOANINPAIN_SPAWN_EGG.get());
			tabData.accept(TheBrokenCriptTwoModItems.GIVEUP_SPAWN_EGG.get());
			tabData.accept(TheBrokenCriptTwoModItems.DIO_BRANDE_SPAWN_EGG.get());
			tabData.accept(TheBrokenCriptTwoModItems.TOMMY_SPAWN_EGG.get());
			tabData.accept(TheBrokenCriptTwoModItems.ALEKSEY_SPAWN_EGG.get());
			tabData.accept(TheBrokenCriptTwoModItems.SUGAR_SPAWN_EGG.get());
			tabData.accept(TheBrokenCriptTwoModItems.NULLL_SPAWN_EGG.get());
		}
	}
}

/*
 * Declares the mod's item register and its seven spawn eggs under the the_broken_cript_two
 * namespace. Each egg is built from a supplier only when the register fires. Each egg takes the
 * entity holder rather than the entity type, so it resolves the type only when used. The two ints
 * are the egg's base and spot colours as ARGB values.
 */
package net.mcreator.thebrokencripttwo.init;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class TheBrokenCriptTwoModItems {
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("the_broken_cript_two");
	public static final DeferredItem<Item> MOANINPAIN_SPAWN_EGG = REGISTRY.register("moaninpain_spawn_egg", () -> new DeferredSpawnEggItem(TheBrokenCriptTwoModEntities.MOANINPAIN, -13421773, -6684877, new Item.Properties()));
	public static final DeferredItem<Item> GIVEUP_SPAWN_EGG = REGISTRY.register("giveup_spawn_egg", () -> new DeferredSpawnEggItem(TheBrokenCriptTwoModEntities.GIVEUP, -16777216, -6684724, new Item.Properties()));
	/**
	 * -1 is 0xFFFFFFFF, opaque white, so this egg and the others given -1, -1 are plain white in
	 * both colours; -16777216 above is 0xFF000000, opaque black.
	 */
	public static final DeferredItem<Item> DIO_BRANDE_SPAWN_EGG = REGISTRY.register("dio_brande_spawn_egg", () -> new DeferredSpawnEggItem(TheBrokenCriptTwoModEntities.DIO_BRANDE, -1, -1, new Item.Properties()));
	public static final DeferredItem<Item> TOMMY_SPAWN_EGG = REGISTRY.register("tommy_spawn_egg", () -> new DeferredSpawnEggItem(TheBrokenCriptTwoModEntities.TOMMY, -13312, -6750157, new Item.Properties()));
	public static final DeferredItem<Item> ALEKSEY_SPAWN_EGG = REGISTRY.register("aleksey_spawn_egg", () -> new DeferredSpawnEggItem(TheBrokenCriptTwoModEntities.ALEKSEY, -1, -1, new Item.Properties()));
	public static final DeferredItem<Item> SUGAR_SPAWN_EGG = REGISTRY.register("sugar_spawn_egg", () -> new DeferredSpawnEggItem(TheBrokenCriptTwoModEntities.SUGAR, -1, -1, new Item.Properties()));
	public static final DeferredItem<Item> NULLL_SPAWN_EGG = REGISTRY.register("nulll_spawn_egg", () -> new DeferredSpawnEggItem(TheBrokenCriptTwoModEntities.NULLL, -1, -1, new Item.Properties()));
}

// Stand-in of the host (Minecraft), not its code: the vanilla items the mod uses, registered under their field names.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import standin.Host;

public final class Items {
	public static final Item AIR = item(64);
	public static final Item ARROW = item(64);
	public static final Item BOW = item(1);
	public static final Item COMMAND_BLOCK = item(64);
	public static final Item COMPASS = item(64);
	public static final Item COOKED_BEEF = item(64);
	public static final Item DEAD_BUSH = item(64);
	public static final Item DIAMOND = item(64);
	public static final Item DIAMOND_BOOTS = item(1);
	public static final Item DIAMOND_CHESTPLATE = item(1);
	public static final Item DIAMOND_HELMET = item(1);
	public static final Item DIAMOND_HORSE_ARMOR = item(1);
	public static final Item DIAMOND_LEGGINGS = item(1);
	public static final Item DIAMOND_SWORD = item(1);
	public static final Item EMERALD = item(64);
	public static final Item ENCHANTED_GOLDEN_APPLE = item(64);
	public static final Item EXPERIENCE_BOTTLE = item(64);
	public static final Item FIREWORK_ROCKET = item(64);
	public static final Item GOLDEN_APPLE = item(64);
	public static final Item GOLDEN_CARROT = item(64);
	public static final Item GOLD_INGOT = item(64);
	public static final Item GOLD_NUGGET = item(64);
	public static final Item IRON_BOOTS = item(1);
	public static final Item IRON_CHESTPLATE = item(1);
	public static final Item IRON_HELMET = item(1);
	public static final Item IRON_HOE = item(1);
	public static final Item IRON_LEGGINGS = item(1);
	public static final Item IRON_NUGGET = item(64);
	public static final Item IRON_SWORD = item(1);
	public static final Item LEATHER_BOOTS = item(1);
	public static final Item LEATHER_CHESTPLATE = item(1);
	public static final Item LEATHER_HELMET = item(1);
	public static final Item LEATHER_LEGGINGS = item(1);
	public static final Item MUSIC_DISC_11 = item(1);
	public static final Item NAME_TAG = item(64);
	public static final Item NETHERITE_SWORD = item(1);
	public static final Item OBSIDIAN = item(64);
	public static final Item SADDLE = item(1);
	public static final Item SKELETON_SKULL = item(64);
	public static final Item STRUCTURE_VOID = item(64);
	public static final Item TORCH = item(64);
	public static final Item TOTEM_OF_UNDYING = item(1);
	public static final Item WITHER_ROSE = item(64);

	static {
		Host.registerFields(Items.class, Registries.ITEM);
	}

	/**
	 * Each item here carries only its stack size, unlike Minecraft, where items such as the swords
	 * and armour also have durability and the cooked beef and golden apples have food values.
	 */
	private static Item item(int maxStackSize) {
		return new Item(new Item.Properties().stacksTo(maxStackSize));
	}
}

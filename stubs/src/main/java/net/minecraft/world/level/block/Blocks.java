// Stand-in of the host (Minecraft), not its code: the vanilla blocks the mod and the flat world use.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.Registries;
import standin.Host;

/**
 * Every constant here is a plain Block with a single state, unlike Minecraft, where many are
 * subclasses with their own state properties, such as DARK_OAK_DOOR, which is a DoorBlock with a
 * half property there.
 */
public final class Blocks {
	public static final Block AIR = new Block();
	public static final Block BARRIER = new Block();
	public static final Block BEACON = new Block();
	public static final Block BEDROCK = new Block();
	public static final Block BLACKSTONE = new Block();
	public static final Block BLACK_CONCRETE = new Block();
	public static final Block BLACK_STAINED_GLASS = new Block();
	public static final Block CACTUS = new Block();
	public static final Block CHEST = new Block();
	public static final Block COARSE_DIRT = new Block();
	public static final Block COBBLESTONE = new Block();
	public static final Block COMMAND_BLOCK = new Block();
	public static final Block CRYING_OBSIDIAN = new Block();
	public static final Block DANDELION = new Block();
	public static final Block DARK_OAK_DOOR = new Block();
	public static final Block DEEPSLATE = new Block();
	public static final Block DIRT = new Block();
	public static final Block FIRE = new Block();
	public static final Block GRASS_BLOCK = new Block();
	public static final Block HAY_BLOCK = new Block();
	public static final Block LADDER = new Block();
	public static final Block LAVA = new Block();
	public static final Block MAGMA_BLOCK = new Block();
	public static final Block NETHERITE_BLOCK = new Block();
	public static final Block NETHERRACK = new Block();
	public static final Block NETHER_PORTAL = new Block();
	public static final Block OAK_PLANKS = new Block();
	public static final Block OAK_WALL_SIGN = new Block();
	public static final Block OBSIDIAN = new Block();
	public static final Block ORANGE_TERRACOTTA = new Block();
	public static final Block PODZOL = new Block();
	public static final Block POPPY = new Block();
	public static final Block REDSTONE_BLOCK = new Block();
	public static final Block REDSTONE_WIRE = new Block();
	public static final Block RED_CARPET = new Block();
	public static final Block RED_SAND = new Block();
	public static final Block SAND = new Block();
	public static final Block SANDSTONE = new Block();
	public static final Block SHORT_GRASS = new Block();
	public static final Block SOUL_FIRE = new Block();
	public static final Block SOUL_SAND = new Block();
	public static final Block STONE = new Block();
	public static final Block STONE_BRICKS = new Block();
	public static final Block STRUCTURE_VOID = new Block();
	public static final Block TALL_GRASS = new Block();
	public static final Block TORCH = new Block();
	public static final Block WATER = new Block();
	public static final Block WHITE_CONCRETE = new Block();
	public static final Block WITHER_ROSE = new Block();

	static {
		Host.registerFields(Blocks.class, Registries.BLOCK);
	}
}

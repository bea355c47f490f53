// Stand-in of the host (Minecraft), not its code: a flat world that stores the blocks set in it, its clocks and
// its entities. An unset position reads bedrock at -64, deepslate -63..-1, stone 0..59, dirt 60..62, grass at 63.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import standin.Host;

/**
 * Holds blocks and entities in plain maps, with no chunks or ticking as in Minecraft.
 */
public abstract class Level {
	public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));
	public final boolean isClientSide;
	protected long gameTime;
	protected long dayTime;
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<Long, Integer> columnTops = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	private final Map<Integer, Entity> entities = new ConcurrentSkipListMap<>();

	protected Level(boolean isClientSide) {
		this.isClientSide = isClientSide;
	}

	public enum ExplosionInteraction {
		BLOCK
	}

	public abstract MinecraftServer getServer();

	public boolean isClientSide() {
		return isClientSide;
	}

	public long getGameTime() {
		return gameTime;
	}

	public long getDayTime() {
		return dayTime;
	}

	public int getMoonPhase() {
		return (int) (dayTime / 24000L % 8L);
	}

	public boolean isDay() {
		long time = dayTime % 24000L;
		return time < 13000L || time >= 23000L;
	}

	public int getMinBuildHeight() {
		return -64;
	}

	public int getMaxBuildHeight() {
		return 320;
	}

	public int getHeight() {
		return getMaxBuildHeight() - getMinBuildHeight();
	}

	public BlockState getBlockState(BlockPos pos) {
		BlockState state = blocks.get(pos);
		if (state != null)
			return state;
		int y = pos.getY();
		Block block = y < -64 || y > 63 ? Blocks.AIR : y == -64 ? Blocks.BEDROCK : y < 0 ? Blocks.DEEPSLATE : y < 60 ? Blocks.STONE : y < 63 ? Blocks.DIRT : Blocks.GRASS_BLOCK;
		return block.defaultBlockState();
	}

	/**
	 * Flags are ignored and no neighbors update; only a chest gets a block entity, unlike
	 * Minecraft, where every block with one gets it.
	 */
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		if (pos.getY() < getMinBuildHeight() || pos.getY() >= getMaxBuildHeight())
			return false;
		blocks.put(pos, state);
		columnTops.merge(column(pos.getX(), pos.getZ()), pos.getY(), Math::max);
		if (state.is(Blocks.CHEST))
			blockEntities.put(pos, new ChestBlockEntity());
		else
			blockEntities.remove(pos);
		return true;
	}

	public BlockEntity getBlockEntity(BlockPos pos) {
		return blockEntities.get(pos);
	}

	/** The y just above the highest block that is not air. */
	public int getHeight(Heightmap.Types type, int x, int z) {
		// The heightmap type is ignored and any non-air block counts, whereas Minecraft's types
		// such as MOTION_BLOCKING_NO_LEAVES skip some blocks.
		for (int y = Math.max(63, columnTops.getOrDefault(column(x, z), 63)); y >= getMinBuildHeight(); y--)
			if (!getBlockState(new BlockPos(x, y, z)).isAir())
				return y + 1;
		return getMinBuildHeight();
	}

	private static long column(int x, int z) {
		return ((long) x << 32) ^ (z & 0xFFFFFFFFL);
	}

	public boolean addFreshEntity(Entity entity) {
		entities.put(entity.getId(), entity);
		if (!(entity instanceof Player))
			Host.say("[spawn] " + entity.describe() + " at " + Host.at(entity.getX(), entity.getY(), entity.getZ()));
		return true;
	}

	/** Stand-in: takes an entity out of the world. */
	public void removeEntity(Entity entity) {
		if (entities.remove(entity.getId()) != null && !(entity instanceof Player))
			Host.say("[remove] " + entity.describe());
	}

	public Entity getEntity(int id) {
		return entities.get(id);
	}

	public Collection<Entity> getAllEntities() {
		return entities.values();
	}

	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		// Matches when the entity's position lies in the box, while Minecraft tests the entity's
		// bounding box against it.
		for (Entity entity : entities.values())
			if (type.isInstance(entity) && box.contains(entity.position()) && filter.test(type.cast(entity)))
				found.add(type.cast(entity));
		return found;
	}

	public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		Host.say(String.format(Locale.ROOT, "[sound] %s %s at %s volume %.1f pitch %.1f", sound.getLocation(), source.name().toLowerCase(Locale.ROOT), Host.at(x, y, z), volume, pitch));
	}

	public void playSound(Player except, double x, double y, double z, Holder<SoundEvent> sound, SoundSource source, float volume, float pitch) {
		playSound(except, x, y, z, sound.value(), source, volume, pitch);
	}

	public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		playSound(except, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
	}

	/**
	 * Only logs: unlike Minecraft, nothing breaks and nothing is hurt.
	 */
	public void explode(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
		Host.say("[explosion] power " + radius + " at " + Host.at(x, y, z));
	}
}

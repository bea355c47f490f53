// Stand-in of the host (Minecraft), not its code: an entity with an id, a position and a name (no physics).
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import standin.Host;

public abstract class Entity {
	private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
	private final int id = NEXT_ID.getAndIncrement();
	private final EntityType<?> type;
	private final Level level;
	private final RandomSource random = RandomSource.create();
	protected UUID uuid = UUID.randomUUID();
	private double x, y, z;
	private float yRot, xRot;
	private Vec3 deltaMovement = Vec3.ZERO;
	public boolean hurtMarked;
	private Component customName;
	private boolean invisible;
	private boolean removed;
	private Entity vehicle;

	protected Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
	}

	public int getId() {
		return id;
	}

	public UUID getUUID() {
		return uuid;
	}

	public EntityType<?> getType() {
		return type;
	}

	public Level level() {
		return level;
	}

	public MinecraftServer getServer() {
		return level == null ? null : level.getServer();
	}

	public RandomSource getRandom() {
		return random;
	}

	/**
	 * A new object on each call, where Minecraft returns the level's shared damage sources.
	 */
	public DamageSources damageSources() {
		return new DamageSources();
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public int getBlockX() {
		return (int) Math.floor(x);
	}

	public int getBlockZ() {
		return (int) Math.floor(z);
	}

	public BlockPos blockPosition() {
		return new BlockPos(getBlockX(), (int) Math.floor(y), getBlockZ());
	}

	public Vec3 position() {
		return new Vec3(x, y, z);
	}

	/**
	 * A fixed 0.6 by 1.8 box for every entity; Minecraft sizes it from the entity type's
	 * dimensions.
	 */
	public AABB getBoundingBox() {
		return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3);
	}

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void moveTo(double x, double y, double z) {
		setPos(x, y, z);
	}

	public void teleportTo(double x, double y, double z) {
		setPos(x, y, z);
		Host.say("[teleport] " + getName().getString() + " to " + Host.at(x, y, z));
	}

	public float getYRot() {
		return yRot;
	}

	public void setYRot(float yRot) {
		this.yRot = yRot;
	}

	public float getXRot() {
		return xRot;
	}

	public void setXRot(float xRot) {
		this.xRot = xRot;
	}

	public Vec3 getDeltaMovement() {
		return deltaMovement;
	}

	public void setDeltaMovement(Vec3 deltaMovement) {
		this.deltaMovement = deltaMovement;
	}

	public void setDeltaMovement(double x, double y, double z) {
		setDeltaMovement(new Vec3(x, y, z));
	}

	public void setCustomName(Component customName) {
		this.customName = customName;
	}

	/**
	 * Without a custom name, gives the type's registry path, not Minecraft's translated type name.
	 */
	public Component getName() {
		return customName != null ? customName : Component.literal(Host.id(type).getPath());
	}

	public void setInvisible(boolean invisible) {
		this.invisible = invisible;
	}

	/**
	 * Always returns true with no checks; Minecraft's startRiding can refuse and return false.
	 */
	public boolean startRiding(Entity vehicle) {
		this.vehicle = vehicle;
		return true;
	}

	public boolean isAlive() {
		return !removed;
	}

	public void discard() {
		removed = true;
		if (level != null)
			level.removeEntity(this);
	}

	/** Stand-in: how the console names the entity. */
	public String describe() {
		return "#" + id + " " + Host.id(type) + (customName != null ? " \"" + customName.getString() + "\"" : "") + (invisible ? " invisible" : "")
				+ (vehicle != null ? " riding #" + vehicle.getId() : "");
	}
}

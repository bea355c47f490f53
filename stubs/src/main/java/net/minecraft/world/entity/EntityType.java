// Stand-in of the host (Minecraft), not its code: entity types with their factories and default attributes.
package net.minecraft.world.entity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.animal.horse.SkeletonHorse;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.monster.Guardian;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.level.Level;
import standin.Host;

public class EntityType<T extends Entity> {
	public static final EntityType<Creeper> CREEPER = living(Creeper::new, 20);
	public static final EntityType<EnderMan> ENDERMAN = living(EnderMan::new, 40);
	public static final EntityType<Ghast> GHAST = living(Ghast::new, 10);
	public static final EntityType<Guardian> GUARDIAN = living(Guardian::new, 30);
	public static final EntityType<Horse> HORSE = living(Horse::new, 22);
	public static final EntityType<Pillager> PILLAGER = living(Pillager::new, 24);
	public static final EntityType<Skeleton> SKELETON = living(Skeleton::new, 20);
	public static final EntityType<SkeletonHorse> SKELETON_HORSE = living(SkeletonHorse::new, 15);
	public static final EntityType<Slime> SLIME = living(Slime::new, 16);
	public static final EntityType<Spider> SPIDER = living(Spider::new, 16);
	public static final EntityType<Vex> VEX = living(Vex::new, 14);
	public static final EntityType<Witch> WITCH = living(Witch::new, 26);
	public static final EntityType<WitherBoss> WITHER = living(WitherBoss::new, 300);
	public static final EntityType<WitherSkeleton> WITHER_SKELETON = living(WitherSkeleton::new, 20);
	public static final EntityType<Wolf> WOLF = living(Wolf::new, 8);
	public static final EntityType<Zombie> ZOMBIE = living(Zombie::new, 20);
	public static final EntityType<Player> PLAYER = living(null, 20);
	public static final EntityType<LightningBolt> LIGHTNING_BOLT = new EntityType<>(LightningBolt::new);
	public static final EntityType<ItemEntity> ITEM = new EntityType<>(null);
	public static final EntityType<FireworkRocketEntity> FIREWORK_ROCKET = new EntityType<>(null);

	static {
		Host.registerFields(EntityType.class, Registries.ENTITY_TYPE);
	}

	private final EntityFactory<T> factory;
	/** Stand-in: the default attributes, set for vanilla types here and for mod types by EntityAttributeCreationEvent. */
	public AttributeSupplier attributes;

	private EntityType(EntityFactory<T> factory) {
		this.factory = factory;
	}

	private static <T extends Entity> EntityType<T> living(EntityFactory<T> factory, double health) {
		EntityType<T> type = new EntityType<>(factory);
		// Every vanilla type gets the same speed 0.25 and attack damage 2, with only health
		// differing; Minecraft's defaults differ per mob.
		type.attributes = AttributeSupplier.builder().add(Attributes.MAX_HEALTH, health).add(Attributes.MOVEMENT_SPEED, 0.25).add(Attributes.ATTACK_DAMAGE, 2).build();
		return type;
	}

	public T create(Level level) {
		return factory.create(this, level);
	}

	public interface EntityFactory<T extends Entity> {
		T create(EntityType<T> type, Level level);
	}

	public static class Builder<T extends Entity> {
		private final EntityFactory<T> factory;

		private Builder(EntityFactory<T> factory) {
			this.factory = factory;
		}

		/**
		 * The category is ignored, as are the size passed to sized and the id passed to build;
		 * Minecraft's builder keeps all three on the type.
		 */
		public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
			return new Builder<>(factory);
		}

		public Builder<T> sized(float width, float height) {
			return this;
		}

		public EntityType<T> build(String id) {
			return new EntityType<>(factory);
		}
	}
}

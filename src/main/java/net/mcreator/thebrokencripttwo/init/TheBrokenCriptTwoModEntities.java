/*
 * Registers seven entity types under the mod's namespace, each a plain vanilla zombie with the
 * zombie's hitbox, and then gives each of them the zombie's attributes. The static holders are
 * only filled once the register has been attached to the mod bus, so get() on them works only
 * after registration. The attribute creation event comes later on the mod bus, which is why
 * registerAttributes can call get() safely there.
 */
package net.mcreator.thebrokencripttwo.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.monster.Zombie;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The mod's mobs, each built on the vanilla zombie with its own id, renderer and spawn egg.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class TheBrokenCriptTwoModEntities {
	/**
	 * Every holder below is created through this register, and none of them is filled until the
	 * register is attached to the mod bus.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(Registries.ENTITY_TYPE, "the_broken_cript_two");
	public static final DeferredHolder<EntityType<?>, EntityType<Zombie>> MOANINPAIN = register("moaninpain");
	public static final DeferredHolder<EntityType<?>, EntityType<Zombie>> GIVEUP = register("giveup");
	public static final DeferredHolder<EntityType<?>, EntityType<Zombie>> DIO_BRANDE = register("dio_brande");
	public static final DeferredHolder<EntityType<?>, EntityType<Zombie>> TOMMY = register("tommy");
	public static final DeferredHolder<EntityType<?>, EntityType<Zombie>> ALEKSEY = register("aleksey");
	public static final DeferredHolder<EntityType<?>, EntityType<Zombie>> SUGAR = register("sugar");
	public static final DeferredHolder<EntityType<?>, EntityType<Zombie>> NULLL = register("nulll");

	private static DeferredHolder<EntityType<?>, EntityType<Zombie>> register(String registryname) {
		// Each type is built from Zombie::new, so the mob is a zombie in behaviour; 0.6 by 1.95
		// blocks is its hitbox width and height, and the registry name is passed to build as its
		// id.
		return REGISTRY.register(registryname, () -> EntityType.Builder.<Zombie>of(Zombie::new, MobCategory.MONSTER).sized(0.6f, 1.95f).build(registryname));
	}

	/**
	 * A living entity type without attributes cannot be spawned, so every type above gets the zombie's.
	 */
	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// Each type gets a fresh attribute set from the zombie's builder; a type left out here
		// would have no attributes.
		event.put(MOANINPAIN.get(), Zombie.createAttributes().build());
		event.put(GIVEUP.get(), Zombie.createAttributes().build());
		event.put(DIO_BRANDE.get(), Zombie.createAttributes().build());
		event.put(TOMMY.get(), Zombie.createAttributes().build());
		event.put(ALEKSEY.get(), Zombie.createAttributes().build());
		event.put(SUGAR.get(), Zombie.createAttributes().build());
		event.put(NULLL.get(), Zombie.createAttributes().build());
	}
}

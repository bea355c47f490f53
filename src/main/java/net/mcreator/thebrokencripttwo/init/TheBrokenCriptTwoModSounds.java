/*
 * Registers seven sound events in the the_broken_cript_two namespace. Each is variable-range, so
 * the distance at which it can be heard scales with the volume it is played at. Each event's id
 * repeats its registry name, for example the_broken_cript_two:mob_sound, which is the key the
 * client looks up in the mod's sounds definition to find the audio. The holders resolve only after
 * the register has fired.
 */
package net.mcreator.thebrokencripttwo.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class TheBrokenCriptTwoModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(Registries.SOUND_EVENT, "the_broken_cript_two");
	/**
	 * Renaming an entry means changing the register name, the path string and the sounds
	 * definition key together, since only the path is stored in the event.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> MOB_SOUND = REGISTRY.register("mob_sound", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("the_broken_cript_two", "mob_sound")));
	public static final DeferredHolder<SoundEvent, SoundEvent> RICK_ASTLEY = REGISTRY.register("rick_astley", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("the_broken_cript_two", "rick_astley")));
	public static final DeferredHolder<SoundEvent, SoundEvent> SSSSJOJO = REGISTRY.register("ssssjojo", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("the_broken_cript_two", "ssssjojo")));
	public static final DeferredHolder<SoundEvent, SoundEvent> HOUSE = REGISTRY.register("house", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("the_broken_cript_two", "house")));
	public static final DeferredHolder<SoundEvent, SoundEvent> VERY_DIKIY = REGISTRY.register("very_dikiy", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("the_broken_cript_two", "very_dikiy")));
	public static final DeferredHolder<SoundEvent, SoundEvent> LOONBON = REGISTRY.register("loonbon", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("the_broken_cript_two", "loonbon")));
	public static final DeferredHolder<SoundEvent, SoundEvent> DIE = REGISTRY.register("die", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("the_broken_cript_two", "die")));
}

// Stand-in of the host (Minecraft), not its code: the vanilla effects the mod gives, as holders as in 1.21.1.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import standin.Host;

public final class MobEffects {
	public static final Holder<MobEffect> MOVEMENT_SPEED = reg("speed");
	public static final Holder<MobEffect> MOVEMENT_SLOWDOWN = reg("slowness");
	public static final Holder<MobEffect> DIG_SLOWDOWN = reg("mining_fatigue");
	public static final Holder<MobEffect> DAMAGE_BOOST = reg("strength");
	public static final Holder<MobEffect> JUMP = reg("jump_boost");
	public static final Holder<MobEffect> CONFUSION = reg("nausea");
	public static final Holder<MobEffect> REGENERATION = reg("regeneration");
	public static final Holder<MobEffect> DAMAGE_RESISTANCE = reg("resistance");
	public static final Holder<MobEffect> INVISIBILITY = reg("invisibility");
	public static final Holder<MobEffect> BLINDNESS = reg("blindness");
	public static final Holder<MobEffect> NIGHT_VISION = reg("night_vision");
	public static final Holder<MobEffect> HUNGER = reg("hunger");
	public static final Holder<MobEffect> WEAKNESS = reg("weakness");
	public static final Holder<MobEffect> WITHER = reg("wither");
	public static final Holder<MobEffect> SLOW_FALLING = reg("slow_falling");
	public static final Holder<MobEffect> DARKNESS = reg("darkness");

	/**
	 * Wraps the effect in a direct holder, where Minecraft gives the registry's reference holder;
	 * the effect has no category or colour here.
	 */
	private static Holder<MobEffect> reg(String id) {
		return Holder.direct(Host.register(Registries.MOB_EFFECT, ResourceLocation.withDefaultNamespace(id), new MobEffect()));
	}
}

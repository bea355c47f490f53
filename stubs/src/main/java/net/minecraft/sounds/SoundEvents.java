// Stand-in of the host (Minecraft), not its code: the vanilla sounds the mod plays. Some are holders, as in 1.21.1.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
	/**
	 * Direct holders here; Minecraft's holder fields are references to the registered sound.
	 */
	public static final Holder<SoundEvent> AMBIENT_CAVE = Holder.direct(ev("ambient.cave"));
	public static final Holder<SoundEvent> NOTE_BLOCK_GUITAR = Holder.direct(ev("block.note_block.guitar"));
	public static final Holder<SoundEvent> NOTE_BLOCK_HAT = Holder.direct(ev("block.note_block.hat"));
	public static final Holder<SoundEvent> MUSIC_DISC_11 = Holder.direct(ev("music_disc.11"));
	public static final SoundEvent ANVIL_LAND = ev("block.anvil.land");
	public static final SoundEvent ENDERMAN_AMBIENT = ev("entity.enderman.ambient");
	public static final SoundEvent ENDERMAN_SCREAM = ev("entity.enderman.scream");
	public static final SoundEvent ENDERMAN_TELEPORT = ev("entity.enderman.teleport");
	public static final SoundEvent ENDER_DRAGON_DEATH = ev("entity.ender_dragon.death");
	public static final SoundEvent GENERIC_EXPLODE = ev("entity.generic.explode");
	public static final SoundEvent GHAST_SCREAM = ev("entity.ghast.scream");
	public static final SoundEvent GLASS_BREAK = ev("block.glass.break");
	public static final SoundEvent HORSE_AMBIENT = ev("entity.horse.ambient");
	public static final SoundEvent HORSE_BREATHE = ev("entity.horse.breathe");
	public static final SoundEvent HORSE_GALLOP = ev("entity.horse.gallop");
	public static final SoundEvent PLAYER_DEATH = ev("entity.player.death");
	public static final SoundEvent PLAYER_HURT = ev("entity.player.hurt");
	public static final SoundEvent PLAYER_LEVELUP = ev("entity.player.levelup");
	public static final SoundEvent RAID_HORN = ev("event.raid.horn");
	public static final SoundEvent SAND_BREAK = ev("block.sand.break");
	public static final SoundEvent SAND_PLACE = ev("block.sand.place");
	public static final SoundEvent SOUL_ESCAPE = ev("particle.soul_escape");
	public static final SoundEvent UI_TOAST_CHALLENGE_COMPLETE = ev("ui.toast.challenge_complete");
	public static final SoundEvent WARDEN_AMBIENT = ev("entity.warden.ambient");
	public static final SoundEvent WARDEN_LISTENING = ev("entity.warden.listening");
	public static final SoundEvent WARDEN_ROAR = ev("entity.warden.roar");
	public static final SoundEvent WARDEN_SONIC_BOOM = ev("entity.warden.sonic_boom");
	public static final SoundEvent WEATHER_RAIN = ev("weather.rain");
	public static final SoundEvent WITHER_SPAWN = ev("entity.wither.spawn");
	public static final SoundEvent WOOL_BREAK = ev("block.wool.break");

	/**
	 * Builds the event without registering it, unlike Minecraft, which registers each of these
	 * sounds.
	 */
	private static SoundEvent ev(String id) {
		return SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace(id));
	}
}

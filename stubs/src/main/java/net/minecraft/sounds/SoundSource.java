// Stand-in of the host (Minecraft), not its code: sound categories.
package net.minecraft.sounds;

public enum SoundSource {
	RECORDS, WEATHER, BLOCKS, HOSTILE, NEUTRAL, PLAYERS, AMBIENT
}

// Stand-in of the host (Minecraft), not its code: the class the mod's mixin targets (no world generation here).
package net.minecraft.world.level.levelgen;

public final class NoiseGeneratorSettings {
}

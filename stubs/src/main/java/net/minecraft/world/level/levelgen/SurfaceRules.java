// Stand-in of the host (Minecraft), not its code: the surface rule type.
package net.minecraft.world.level.levelgen;

public class SurfaceRules {
	public interface RuleSource {
	}
}

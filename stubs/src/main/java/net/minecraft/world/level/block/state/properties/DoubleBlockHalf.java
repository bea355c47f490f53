// Stand-in of the host (Minecraft), not its code: the upper or lower half of a two-block-high block.
package net.minecraft.world.level.block.state.properties;

import java.util.Locale;

public enum DoubleBlockHalf {
	UPPER, LOWER;

	@Override
	public String toString() {
		return name().toLowerCase(Locale.ROOT);
	}
}

// Stand-in of the host (Minecraft), not its code: a dimension type.
package net.minecraft.world.level.dimension;

public final class DimensionType {
}

// Stand-in of the host (Minecraft), not its code: data held at a block.
package net.minecraft.world.level.block.entity;

public abstract class BlockEntity {
}

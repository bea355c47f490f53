// Stand-in of the host (Minecraft), not its code: a block state, with the property values set on it.
package net.minecraft.world.level.block.state;

import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import standin.Host;

public class BlockState extends StateHolder<Block, BlockState> {
	public BlockState(Block block) {
		this(block, Map.of());
	}

	private BlockState(Block block, Map<String, Comparable<?>> values) {
		super(block, values);
	}

	@Override
	protected BlockState create(Map<String, Comparable<?>> values) {
		return new BlockState(owner, values);
	}

	public Block getBlock() {
		return owner;
	}

	public boolean is(Block block) {
		return owner == block;
	}

	/**
	 * Only Blocks.AIR counts as air in this stub, whereas in Minecraft cave air and void air are
	 * air too.
	 */
	public boolean isAir() {
		return owner == Blocks.AIR;
	}

	@Override
	public String toString() {
		return Host.id(owner) + (values.isEmpty() ? "" : values.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining(",", "[", "]")));
	}
}

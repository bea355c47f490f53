// Stand-in of the host (Minecraft), not its code: a block with one state.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;
import standin.Host;

public class Block implements ItemLike {
	private final BlockState defaultState = new BlockState(this);

	public BlockState defaultBlockState() {
		return defaultState;
	}

	/** The item of the same id, or air. */
	@Override
	public Item asItem() {
		Item air = Items.AIR;
		Object item = Host.lookup(Registries.ITEM, Host.id(this));
		return item == null ? air : (Item) item;
	}
}

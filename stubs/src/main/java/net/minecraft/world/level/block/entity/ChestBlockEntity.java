// Stand-in of the host (Minecraft), not its code: a chest's 27 slots.
package net.minecraft.world.level.block.entity;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class ChestBlockEntity extends BlockEntity {
	private final ItemStack[] items = new ItemStack[27];

	public ChestBlockEntity() {
		Arrays.fill(items, ItemStack.EMPTY);
	}

	public void setItem(int slot, ItemStack stack) {
		items[slot] = stack;
	}
}

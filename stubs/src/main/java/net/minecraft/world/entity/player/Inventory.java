// Stand-in of the host (Minecraft), not its code: 36 slots, then feet, legs, chest and head (36..39), then the offhand (40).
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class Inventory {
	private final ItemStack[] items = new ItemStack[41];
	public int selected = 0;

	public Inventory() {
		Arrays.fill(items, ItemStack.EMPTY);
	}

	public int getContainerSize() {
		return items.length;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack stack) {
		items[slot] = stack;
	}

	/** Fills matching stacks up to their size, then empty slots; takes what it stores out of the given stack. */
	public boolean add(ItemStack stack) {
		for (int pass = 0; pass < 2; pass++) {
			for (int i = 0; i < 36 && !stack.isEmpty(); i++) {
				ItemStack slot = items[i];
				if (pass == 0 && !slot.isEmpty() && slot.is(stack.getItem())) {
					int moved = Math.min(stack.getCount(), slot.getMaxStackSize() - slot.getCount());
					slot.setCount(slot.getCount() + moved);
					stack.setCount(stack.getCount() - moved);
				} else if (pass == 1 && slot.isEmpty()) {
					int moved = Math.min(stack.getCount(), stack.getMaxStackSize());
					items[i] = new ItemStack(stack.getItem(), moved);
					stack.setCount(stack.getCount() - moved);
				}
			}
		}
		return stack.isEmpty();
	}
}

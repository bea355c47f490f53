// Stand-in of the host (Minecraft), not its code: a stack of items.
package net.minecraft.world.item;

import java.util.Arrays;
import java.util.stream.Collectors;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;
import standin.Host;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
	private final Item item;
	private int count;

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count) {
		this.item = item.asItem();
		this.count = count;
	}

	public boolean isEmpty() {
		return item == Items.AIR || count <= 0;
	}

	public Item getItem() {
		return isEmpty() ? Items.AIR : item;
	}

	public int getCount() {
		return isEmpty() ? 0 : count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public boolean is(Item item) {
		return getItem() == item;
	}

	public int getMaxStackSize() {
		return item.getMaxStackSize();
	}

	public ItemStack copy() {
		return isEmpty() ? EMPTY : new ItemStack(item, count);
	}

	/** The item's name, made from its id: gold_ingot reads "Gold Ingot". */
	public Component getHoverName() {
		// Minecraft reads this from the item's translated name or a custom name, not from its id.
		return Component.literal(Arrays.stream(Host.id(getItem()).getPath().split("_"))
				.map(word -> Character.toUpperCase(word.charAt(0)) + word.substring(1)).collect(Collectors.joining(" ")));
	}

	@Override
	public String toString() {
		return Host.id(getItem()) + " x" + getCount();
	}
}

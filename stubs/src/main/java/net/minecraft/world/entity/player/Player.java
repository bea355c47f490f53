// Stand-in of the host (Minecraft), not its code: a player with an inventory, messages and XP levels.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import standin.Host;

public abstract class Player extends LivingEntity {
	private final GameProfile gameProfile;
	private final Inventory inventory = new Inventory();
	public int experienceLevel;

	protected Player(Level level, GameProfile gameProfile) {
		super(EntityType.PLAYER, level);
		this.gameProfile = gameProfile;
		this.uuid = gameProfile.getId();
	}

	public GameProfile getGameProfile() {
		return gameProfile;
	}

	public Inventory getInventory() {
		return inventory;
	}

	@Override
	public Component getName() {
		return Component.literal(gameProfile.getName());
	}

	/**
	 * Always false here, unlike Minecraft, where it follows the player's game mode.
	 */
	public boolean isCreative() {
		return false;
	}

	public void sendSystemMessage(Component message) {
		Host.say("[" + gameProfile.getName() + "] " + Host.text(message));
	}

	public void displayClientMessage(Component message, boolean actionBar) {
		Host.say("[" + gameProfile.getName() + (actionBar ? " action bar] " : "] ") + Host.text(message));
	}

	public void giveExperienceLevels(int levels) {
		experienceLevel += levels;
	}

	public void jumpFromGround() {
		setDeltaMovement(getDeltaMovement().x, 0.42, getDeltaMovement().z);
	}

	/**
	 * The thrower-name flag is ignored and the item gets no throw motion here, unlike Minecraft.
	 */
	public ItemEntity drop(ItemStack stack, boolean includeThrowerName) {
		ItemEntity item = new ItemEntity(level(), getX(), getY() + 1.3, getZ(), stack);
		level().addFreshEntity(item);
		return item;
	}

	private static int slot(EquipmentSlot slot) {
		return switch (slot) {
		case FEET -> 36;
		case LEGS -> 37;
		case CHEST -> 38;
		case HEAD -> 39;
		case OFFHAND -> 40;
		case MAINHAND -> -1;
		};
	}

	@Override
	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return inventory.getItem(slot == EquipmentSlot.MAINHAND ? inventory.selected : slot(slot));
	}

	@Override
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		inventory.setItem(slot == EquipmentSlot.MAINHAND ? inventory.selected : slot(slot), stack);
	}
}

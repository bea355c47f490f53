// Stand-in of the host (Minecraft), not its code: a firework rocket (it does not fly here).
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class FireworkRocketEntity extends Entity {
	public FireworkRocketEntity(Level level, double x, double y, double z, ItemStack stack) {
		super(EntityType.FIREWORK_ROCKET, level);
		setPos(x, y, z);
	}
}

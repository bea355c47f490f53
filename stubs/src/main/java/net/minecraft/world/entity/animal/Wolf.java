// Stand-in of the host (Minecraft), not its code: a wolf that can be tamed.
package net.minecraft.world.entity.animal;

import java.util.UUID;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Wolf extends PathfinderMob {
	private UUID owner;

	public Wolf(EntityType<? extends Wolf> type, Level level) {
		super(type, level);
	}

	public void tame(Player player) {
		owner = player.getUUID();
	}

	@Override
	public String describe() {
		return super.describe() + (owner != null ? " tamed" : "");
	}
}

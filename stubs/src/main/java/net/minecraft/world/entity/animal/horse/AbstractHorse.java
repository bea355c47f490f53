// Stand-in of the host (Minecraft), not its code: a horse that can be tamed and owned.
package net.minecraft.world.entity.animal.horse;

import java.util.UUID;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import standin.Host;

public abstract class AbstractHorse extends PathfinderMob {
	private boolean tamed;
	private UUID owner;

	protected AbstractHorse(EntityType<? extends AbstractHorse> type, Level level) {
		super(type, level);
	}

	public boolean isTamed() {
		return tamed;
	}

	public void setTamed(boolean tamed) {
		this.tamed = tamed;
	}

	public UUID getOwnerUUID() {
		return owner;
	}

	public void setOwnerUUID(UUID owner) {
		this.owner = owner;
	}

	/**
	 * Minecraft also triggers the taming advancement and shows hearts; this stub only sets the
	 * owner and the tamed flag.
	 */
	public boolean tameWithName(Player player) {
		setOwnerUUID(player.getUUID());
		setTamed(true);
		Host.say("[tame] " + describe() + " tamed by " + player.getName().getString());
		return true;
	}

	@Override
	public String describe() {
		return super.describe() + (tamed ? " tamed" : "");
	}
}

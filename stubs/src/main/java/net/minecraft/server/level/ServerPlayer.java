// Stand-in of the host (Minecraft), not its code: a player on the server; after death it respawns at the spawn point.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import standin.Host;

public class ServerPlayer extends Player {
	public final MinecraftServer server;
	public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl(this);
	private final PlayerAdvancements advancements = new PlayerAdvancements(this);

	public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
		super(level, profile);
		this.server = server;
		setPos(0.5, 64, 0.5);
	}

	public ServerLevel serverLevel() {
		return (ServerLevel) level();
	}

	public void teleportTo(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
		setYRot(yRot);
		setXRot(xRot);
		teleportTo(x, y, z);
	}

	public PlayerAdvancements getAdvancements() {
		return advancements;
	}

	/**
	 * Respawns at once in this object; Minecraft keeps the player dead until the client asks, then
	 * makes a new ServerPlayer.
	 */
	@Override
	public void die(DamageSource source) {
		super.die(source);
		getActiveEffectsMap().clear();
		setHealth(getMaxHealth());
		setPos(0.5, 64, 0.5);
		Host.say("[respawn] " + getName().getString() + " at " + Host.at(0.5, 64, 0.5));
	}
}

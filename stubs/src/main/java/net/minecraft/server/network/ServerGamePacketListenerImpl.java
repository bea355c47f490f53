// Stand-in of the host (Minecraft), not its code: the server's side of a player's connection.
package net.minecraft.server.network;

import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
	private final ServerPlayer player;

	public ServerGamePacketListenerImpl(ServerPlayer player) {
		this.player = player;
	}

	/** Moves and turns the player and sends both to the client, which takes them over. */
	public void teleport(double x, double y, double z, float yRot, float xRot) {
		player.setYRot(yRot);
		player.setXRot(xRot);
		player.teleportTo(x, y, z);
	}
}

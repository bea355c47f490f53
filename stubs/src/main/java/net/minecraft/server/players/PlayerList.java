// Stand-in of the host (Minecraft), not its code: the players on the server.
package net.minecraft.server.players;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import standin.Host;

public class PlayerList {
	private final List<ServerPlayer> players = new CopyOnWriteArrayList<>();

	public List<ServerPlayer> getPlayers() {
		return players;
	}

	public ServerPlayer getPlayer(UUID id) {
		return players.stream().filter(player -> player.getUUID().equals(id)).findFirst().orElse(null);
	}

	/**
	 * Ignores overlay and reaches no player; Minecraft messages each player.
	 */
	public void broadcastSystemMessage(Component message, boolean overlay) {
		Host.say("[broadcast] " + Host.text(message));
	}
}

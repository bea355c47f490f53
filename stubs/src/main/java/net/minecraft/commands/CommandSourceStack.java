// Stand-in of the host (Minecraft), not its code: who runs a command, and with what permission level.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class CommandSourceStack {
	private final Player player;
	private final int permission;

	public CommandSourceStack(Player player, int permission) {
		this.player = player;
		this.permission = permission;
	}

	public boolean hasPermission(int level) {
		return permission >= level;
	}

	public void sendSuccess(Supplier<Component> message, boolean allowLogging) {
		player.sendSystemMessage(message.get());
	}
}

// Stand-in of the host (Minecraft client), not its code: the client's player, with the server player's id and name.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
	public LocalPlayer(GameProfile profile) {
		super(null, profile);
	}
}

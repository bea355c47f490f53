// Stand-in of the host (Minecraft), not its code: the server's overworld.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import standin.Host;

public class ServerLevel extends Level {
	private final MinecraftServer server;

	public ServerLevel(MinecraftServer server) {
		super(false);
		this.server = server;
	}

	@Override
	public MinecraftServer getServer() {
		return server;
	}

	public List<ServerPlayer> players() {
		return server.getPlayerList().getPlayers();
	}

	public void setDayTime(long time) {
		dayTime = time;
		Host.say("[time] day time set to " + time);
	}

	/** Stand-in: one tick of both clocks. */
	public void tickTime() {
		gameTime++;
		dayTime++;
	}

	/**
	 * Sends nothing and returns count, where Minecraft returns how many players the particles were
	 * sent to.
	 */
	public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		Host.say("[particles] " + count + " " + Host.id(type).getPath() + " at " + Host.at(x, y, z));
		return count;
	}

	public void setWeatherParameters(int clearTime, int weatherTime, boolean raining, boolean thundering) {
		Host.say("[weather] " + (raining ? thundering ? "rain and thunder" : "rain" : "clear") + " for " + (raining ? weatherTime : clearTime) + " ticks");
	}
}

// Stand-in of the host (NeoForge FML), not its code: the console always runs the client.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public class FMLLoader {
	public static Dist getDist() {
		return Dist.CLIENT;
	}
}

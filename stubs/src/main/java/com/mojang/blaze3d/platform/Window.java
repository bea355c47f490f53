// Stand-in of the host (Minecraft client), not its code: the window, 427 x 240 once GUI-scaled.
package com.mojang.blaze3d.platform;

public class Window {
	public int getGuiScaledWidth() {
		return 427;
	}

	public int getGuiScaledHeight() {
		return 240;
	}
}

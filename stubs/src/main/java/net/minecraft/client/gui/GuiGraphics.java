// Stand-in of the host (Minecraft client), not its code: prints what would be drawn.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;
import standin.Host;

/**
 * Prints each call as a line, unlike Minecraft, which renders it on screen.
 */
public class GuiGraphics {
	public int drawString(Font font, String text, int x, int y, int color) {
		return drawString(font, text, x, y, color, true);
	}

	public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
		Host.say(String.format("[gui] text \"%s\" at (%d, %d) color %06X%s", text, x, y, color, dropShadow ? " shadow" : ""));
		return x + font.width(text);
	}

	public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
		return drawString(font, text.getString(), x, y, color, dropShadow);
	}

	public void fill(int minX, int minY, int maxX, int maxY, int color) {
		Host.say(String.format("[gui] fill (%d, %d)-(%d, %d) color %08X", minX, minY, maxX, maxY, color));
	}
}

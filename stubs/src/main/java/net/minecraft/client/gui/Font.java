// Stand-in of the host (Minecraft client), not its code: 6 px per visible character; a § code takes none.
package net.minecraft.client.gui;

public class Font {
	public int width(String text) {
		int width = 0;
		for (int i = 0; i < text.length(); i++)
			if (text.charAt(i) == '§')
				i++;
			else
				width += 6;
		return width;
	}
}

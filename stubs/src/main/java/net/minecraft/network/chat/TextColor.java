// Stand-in of the host (Minecraft), not its code: an RGB text colour.
package net.minecraft.network.chat;

public final class TextColor {
	private final int value;

	private TextColor(int value) {
		this.value = value;
	}

	public static TextColor fromRgb(int rgb) {
		return new TextColor(rgb & 0xFFFFFF);
	}

	@Override
	public String toString() {
		return String.format("#%06X", value);
	}
}

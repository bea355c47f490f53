// Stand-in of the host (Minecraft), not its code: a literal text with a style.
package net.minecraft.network.chat;

import java.util.function.UnaryOperator;

public class MutableComponent implements Component {
	private final String text;
	private Style style = Style.EMPTY;

	MutableComponent(String text) {
		this.text = text;
	}

	public MutableComponent withStyle(UnaryOperator<Style> change) {
		style = change.apply(style);
		return this;
	}

	public Style getStyle() {
		return style;
	}

	@Override
	public String getString() {
		return text;
	}
}

// Stand-in for the game (Minecraft 1.20.1 + Forge 47), not the game: only what the mod calls.
package net.minecraft.network.chat;

public class MutableComponent implements Component {
	private final String text;
	public final Style style;

	MutableComponent(String text, Style style) {
		this.text = text;
		this.style = style;
	}

	public MutableComponent m_6270_(Style style) {
		return new MutableComponent(text, style);
	}

	@Override
	public String getString() {
		return text;
	}
}

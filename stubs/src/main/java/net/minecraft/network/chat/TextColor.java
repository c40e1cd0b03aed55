// Stand-in for the game (Minecraft 1.20.1 + Forge 47), not the game: only what the mod calls.
package net.minecraft.network.chat;

public class TextColor {
	public final int value;

	private TextColor(int value) {
		this.value = value;
	}

	public static TextColor m_131268_(String color) {
		return new TextColor(Integer.parseInt(color.substring(1), 16));
	}
}

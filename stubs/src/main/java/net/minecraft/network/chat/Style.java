// Stand-in for the game (Minecraft 1.20.1 + Forge 47), not the game: only what the mod calls.
package net.minecraft.network.chat;

public class Style {
	public static final Style f_131099_ = new Style(null);
	public final TextColor color;

	private Style(TextColor color) {
		this.color = color;
	}

	public Style m_131148_(TextColor color) {
		return new Style(color);
	}
}

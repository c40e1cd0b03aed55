// Stand-in for the game (Minecraft 1.20.1 + Forge 47), not the game: only what the mod calls.
package net.minecraft.network.chat;

public interface Component {
	/** The text shown; a translatable text shows its key, as no language is loaded here. */
	String getString();

	static MutableComponent m_237115_(String key) {
		return new MutableComponent(key, Style.f_131099_);
	}

	static MutableComponent m_237113_(String text) {
		return new MutableComponent(text, Style.f_131099_);
	}
}

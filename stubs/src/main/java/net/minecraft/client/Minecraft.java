// Stand-in for the game (Minecraft 1.20.1 + Forge 47), not the game: only what the mod calls.
package net.minecraft.client;

import java.util.List;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.world.entity.player.Player;

/** The client: its own player in its own client-side level, connected to one player on the server. */
public class Minecraft {
	private static Minecraft instance;
	public final Player f_91074_;
	public Object f_91080_;
	private final ClientPacketListener connection;
	private final List<KeyMapping> keyMappings;

	public Minecraft(Player player, ClientPacketListener connection, List<KeyMapping> keyMappings) {
		this.f_91074_ = player;
		this.connection = connection;
		this.keyMappings = keyMappings;
		instance = this;
	}

	public static Minecraft m_91087_() {
		return instance;
	}

	public ClientPacketListener m_91403_() {
		return connection;
	}

	/** The keyboard: a key pressed (down) or released, as the game hands it to its key mappings. */
	public void key(int key, boolean down) {
		for (KeyMapping mapping : keyMappings) {
			if (mapping.key == key) {
				mapping.m_7249_(down);
				if (down)
					mapping.clickCount++;
			}
		}
	}
}

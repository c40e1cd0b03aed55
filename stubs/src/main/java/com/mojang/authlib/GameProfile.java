// Stand-in for the game (Minecraft 1.20.1 + Forge 47), not the game: only what the mod calls.
package com.mojang.authlib;

import java.util.UUID;

public class GameProfile {
	private final UUID id;
	public final String name;

	public GameProfile(UUID id, String name) {
		this.id = id;
		this.name = name;
	}

	public UUID getId() {
		return id;
	}
}

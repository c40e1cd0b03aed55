// Stand-in for the game (Minecraft 1.20.1 + Forge 47), not the game: only what the mod calls.
package net.minecraft.world.level;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.storage.LevelData;

/**
 * The game's Level is abstract; this one is a plain class built from three values.
 */
public class Level implements LevelAccessor {
	public static final ResourceKey<Level> f_46428_ = new ResourceKey<>("overworld");
	private final boolean clientSide;
	private final MinecraftServer server;
	private final ResourceKey<Level> dimension;
	private final LevelData levelData = new LevelData();

	public Level(boolean clientSide, MinecraftServer server, ResourceKey<Level> dimension) {
		this.clientSide = clientSide;
		this.server = server;
		this.dimension = dimension;
	}

	public boolean m_5776_() {
		return clientSide;
	}

	public MinecraftServer m_7654_() {
		return server;
	}

	public ResourceKey<Level> m_46472_() {
		return dimension;
	}

	@Override
	public LevelData m_6106_() {
		return levelData;
	}
}

// Stand-in for the game (Minecraft 1.20.1 + Forge 47), not the game: only what the mod calls.
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.resources.ResourceLocation;

/** A pool entry that rolls another loot table, by its name. */
public class LootTableReference {
	public final ResourceLocation name;

	private LootTableReference(ResourceLocation name) {
		this.name = name;
	}

	public static LootTableReference m_79776_(ResourceLocation name) {
		return new LootTableReference(name);
	}
}

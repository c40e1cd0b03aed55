// Stand-in for the game (Minecraft 1.20.1 + Forge 47), not the game: only what the mod calls.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.storage.loot.entries.LootTableReference;

public class LootPool {
	public final List<LootTableReference> entries;

	private LootPool(List<LootTableReference> entries) {
		this.entries = entries;
	}

	public static Builder m_79043_() {
		return new Builder();
	}

	public static class Builder {
		private final List<LootTableReference> entries = new ArrayList<>();

		public Builder m_79076_(LootTableReference entry) {
			entries.add(entry);
			return this;
		}

		public LootPool m_79082_() {
			return new LootPool(List.copyOf(entries));
		}
	}
}

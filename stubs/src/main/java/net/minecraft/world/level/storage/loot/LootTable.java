// Stand-in for the game (Minecraft 1.20.1 + Forge 47), not the game: only what the mod calls.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

public class LootTable {
	public final List<LootPool> pools = new ArrayList<>();

	public void addPool(LootPool pool) {
		pools.add(pool);
	}
}

// Stand-in for the game (Minecraft 1.20.1 + Forge 47), not the game: only what the mod calls.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
	public final Map<String, Double> values = new HashMap<>();

	public double m_128459_(String key) {
		return values.getOrDefault(key, 0.0);
	}

	public void m_128347_(String key, double value) {
		values.put(key, value);
	}
}

// Stand-in for the game (Minecraft 1.20.1 + Forge 47), not the game: only what the mod calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public class AttributeMap {
	public final Map<Attribute, AttributeInstance> instances = new HashMap<>();

	public boolean m_22171_(Attribute attribute) {
		return instances.containsKey(attribute);
	}
}

// Stand-in for the game (Minecraft 1.20.1 + Forge 47), not the game: only what the mod calls.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
	public final String descriptionId;
	public final double defaultValue;

	protected Attribute(String descriptionId, double defaultValue) {
		this.descriptionId = descriptionId;
		this.defaultValue = defaultValue;
	}

	/**
	 * The flag is ignored here; the game records it.
	 */
	public Attribute m_22084_(boolean syncable) {
		return this;
	}
}

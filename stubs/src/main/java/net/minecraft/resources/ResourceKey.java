// Stand-in for the game (Minecraft 1.20.1 + Forge 47), not the game: only what the mod calls.
package net.minecraft.resources;

import net.minecraft.resources.ResourceLocation;

public final class ResourceKey<T> {
	public final ResourceLocation location;

	public ResourceKey(String name) {
		this.location = new ResourceLocation("minecraft", name);
	}

	@Override
	public String toString() {
		return location.toString();
	}
}

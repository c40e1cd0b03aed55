// Stand-in for the game (Minecraft 1.20.1 + Forge 47), not the game: only what the mod calls.
package net.minecraft.core;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** What the game holds under one registry key: each entry under its name, in registration order. */
public final class Registry<T> {
	private static final Map<ResourceKey<?>, Registry<?>> ALL = new HashMap<>();
	public final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

	@SuppressWarnings("unchecked")
	public static <T> Registry<T> of(ResourceKey<? extends Registry<T>> key) {
		return (Registry<T>) ALL.computeIfAbsent(key, k -> new Registry<>());
	}

	public ResourceLocation keyOf(Object value) {
		return entries.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
	}
}

// Stand-in for the game (Minecraft 1.20.1 + Forge 47), not the game: only what the mod calls.
package net.minecraftforge.registries;

import java.util.function.Supplier;

public final class RegistryObject<T> implements Supplier<T> {
	final Supplier<? extends T> factory;
	T value;

	RegistryObject(Supplier<? extends T> factory) {
		this.factory = factory;
	}

	@Override
	public T get() {
		if (value == null)
			throw new IllegalStateException("Registry Object not present");
		return value;
	}
}

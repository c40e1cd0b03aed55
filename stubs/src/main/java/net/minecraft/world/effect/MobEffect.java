// Stand-in for the game (Minecraft 1.20.1 + Forge 47), not the game: only what the mod calls.
package net.minecraft.world.effect;

import net.minecraft.core.Registry;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffect {
	protected MobEffect(MobEffectCategory category, int color) {
	}

	/**
	 * Always false here, even for regeneration, which the game ticks at intervals.
	 */
	public boolean m_6584_(int duration, int amplifier) {
		return false;
	}

	public Component m_19482_() {
		ResourceLocation name = Registry.of(ForgeRegistries.MOB_EFFECTS).keyOf(this);
		return Component.m_237115_("effect." + name.getNamespace() + "." + name.getPath());
	}
}

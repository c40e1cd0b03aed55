// Stand-in for the game (Minecraft 1.20.1 + Forge 47), not the game: only what the mod calls.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.Item;

public final class ForgeRegistries {
	public static final ResourceKey<Registry<MobEffect>> MOB_EFFECTS = new ResourceKey<>("mob_effect");
	public static final ResourceKey<Registry<Attribute>> ATTRIBUTES = new ResourceKey<>("attribute");
	public static final ResourceKey<Registry<Item>> ITEMS = new ResourceKey<>("item");
}

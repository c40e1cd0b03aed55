// Stand-in for the game (Minecraft 1.20.1 + Forge 47), not the game: only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
	public static final Item f_42590_ = register("glass_bottle");
	public static final Item f_42616_ = register("emerald");
	public static final Item f_42696_ = register("prismarine_crystals");

	private static Item register(String name) {
		Item item = new Item(new Item.Properties());
		Registry.of(ForgeRegistries.ITEMS).entries.put(new ResourceLocation("minecraft", name), item);
		return item;
	}
}

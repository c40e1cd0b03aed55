/*
 * Declares the mod's three items in a deferred item register under the priroza namespace.
 */
package priroza.init;

import priroza.item.BottledMermaidTearItem;
import priroza.item.MermaidScaleItem;
import priroza.item.PotionOfMermaidGraceItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MermaidOriginsModItems {
	/**
	 * Entries are created only when this register is attached to the mod bus elsewhere, and the
	 * suppliers run at that point.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "priroza");
	/**
	 * Other classes, such as the creative tab and the trades, reach the items through these
	 * RegistryObject handles with get().
	 */
	public static final RegistryObject<Item> MERMAID_SCALE = REGISTRY.register("mermaid_scale", () -> new MermaidScaleItem());
	public static final RegistryObject<Item> POTION_OF_MERMAID_GRACE = REGISTRY.register("potion_of_mermaid_grace", () -> new PotionOfMermaidGraceItem());
	public static final RegistryObject<Item> BOTTLED_MERMAID_TEAR = REGISTRY.register("bottled_mermaid_tear", () -> new BottledMermaidTearItem());
}

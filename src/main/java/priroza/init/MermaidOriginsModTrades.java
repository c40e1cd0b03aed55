/*
 * Adds one generic trade to the wandering trader offering a Bottled Mermaid Tear.
 */
package priroza.init;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.BasicItemListing;
import net.minecraftforge.event.village.WandererTradesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class MermaidOriginsModTrades {
	@SubscribeEvent
	public static void registerWanderingTrades(WandererTradesEvent event) {
		// The trade asks for 36 of item f_42616_ and 5 of item f_42696_ for one tear. It can be
		// used 3 times, gives 5 experience, and has a price multiplier of 0.2.
		event.getGenericTrades().add(new BasicItemListing(new ItemStack(Items.f_42616_, 36),
				new ItemStack(Items.f_42696_, 5), new ItemStack(MermaidOriginsModItems.BOTTLED_MERMAID_TEAR.get()),
				3, 5, 0.2f));
	}
}

/*
 * Registers one creative tab through a deferred register. Its icon is a Mermaid Scale, and it
 * lists the three mod items in order: scale, bottled tear, then potion.
 */
package priroza.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MermaidOriginsModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister
			.create(Registries.f_279569_, "priroza");
	/**
	 * Every item reference sits inside a lambda, so the items are only looked up when the tab
	 * builds its icon or contents, after item registration.
	 */
	public static final RegistryObject<CreativeModeTab> PRIROZA_CREATIVE_TABLE = REGISTRY.register(
			"priroza_creative_table",
			() -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.priroza.priroza_creative_table"))
					.m_257737_(() -> new ItemStack(MermaidOriginsModItems.MERMAID_SCALE.get())).m_257501_((parameters, tabData) -> {
						// The order of these three calls is the order the items appear in the tab.
						tabData.m_246326_(MermaidOriginsModItems.MERMAID_SCALE.get());
						tabData.m_246326_(MermaidOriginsModItems.BOTTLED_MERMAID_TEAR.get());
						tabData.m_246326_(MermaidOriginsModItems.POTION_OF_MERMAID_GRACE.get());
					}).m_257652_());
}

/*
 * Checks in one pass that loading the mod registered everything it contributes. That covers three
 * items, one mob effect, exactly two attributes with their defaults on a joined player, the
 * creative tab's icon and item order, and two game rules with their defaults. It also covers four
 * key mappings in order, four network message classes and the brewing recipe. Every check reads a
 * registry, the Host key list or the channel's message map directly.
 */
package priroza;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import priroza.init.MermaidOriginsModAttributes;
import priroza.init.MermaidOriginsModGameRules;
import priroza.init.MermaidOriginsModMobEffects;
import priroza.init.MermaidOriginsModTabs;
import priroza.network.MermaidMtMEffectMessage;
import priroza.network.SinkAscendingMessage;
import priroza.network.ToggleparticlesMessage;
import priroza.network.TogglewatervisionMessage;

import org.junit.jupiter.api.Test;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Host;

class LoadTest extends ModTest {
	@Test
	void modLoadRegistersEverything() {
		assertNotNull(item("mermaid_scale"));
		assertNotNull(item("potion_of_mermaid_grace"));
		assertNotNull(item("bottled_mermaid_tear"));
		// The effect must be the very object the RegistryObject holds, stored under
		// priroza:mermaid_grace.
		assertSame(MermaidOriginsModMobEffects.MERMAID_GRACE.get(), Registry.of(ForgeRegistries.MOB_EFFECTS).entries.get(new ResourceLocation("priroza", "mermaid_grace")));
		// Set equality means no attribute other than these two is registered.
		assertEquals(Set.of(new ResourceLocation("priroza", "is_a_mermaid"), new ResourceLocation("priroza", "mermaid_sink")), Registry.of(ForgeRegistries.ATTRIBUTES).entries.keySet());
		ServerPlayer player = server.join("Alex");
		// A new player defaults to 0 for is_a_mermaid and 1 for mermaid_sink, which join and the
		// sink tests build on.
		assertEquals(0, get(player, MermaidOriginsModAttributes.IS_A_MERMAID));
		assertEquals(1, get(player, MermaidOriginsModAttributes.MERMAID_SINK));

		CreativeModeTab tab = Registry.of(Registries.f_279569_).entries.get(new ResourceLocation("priroza", "priroza_creative_table"));
		assertSame(MermaidOriginsModTabs.PRIROZA_CREATIVE_TABLE.get(), tab);
		assertSame(item("mermaid_scale"), tab.iconGenerator.get().item);
		List<ItemLike> shown = new ArrayList<>();
		// Passing null for the parameters and collecting through shown::add records the tab's
		// items in display order.
		tab.displayItemsGenerator.accept(null, shown::add);
		assertEquals(List.of(item("mermaid_scale"), item("bottled_mermaid_tear"), item("potion_of_mermaid_grace")), shown);

		GameRules rules = server.overworld.m_6106_().m_5470_();
		// Looking the rule up by its name string shows it was registered as
		// mermaidMouthToMouthBreathing.
		assertSame(MermaidOriginsModGameRules.MERMAID_MOUTH_TO_MOUTH_BREATHING, GameRules.RULES.get("mermaidMouthToMouthBreathing"));
		// Mouth-to-mouth breathing defaults to on, while the void rule defaults to off.
		assertTrue(rules.m_46207_(MermaidOriginsModGameRules.MERMAID_MOUTH_TO_MOUTH_BREATHING));
		assertFalse(rules.m_46207_(MermaidOriginsModGameRules.TRIDENT_DIES_IN_THE_VOID));

		// Compared as an ordered list of name and key code, so reordering the mappings would fail
		// this check.
		assertEquals(List.of("key.priroza.togglewatervision 78", "key.priroza.toggleparticles 66", "key.priroza.mermaid_mt_m_effect 86", "key.priroza.sink_ascending 32"),
				Host.KEY_MAPPINGS.stream().map(key -> key.name + " " + key.key).toList());
		// Only the classes are compared, not their ids, since ids follow the order of setup.
		assertEquals(Set.of(TogglewatervisionMessage.class, ToggleparticlesMessage.class, MermaidMtMEffectMessage.class, SinkAscendingMessage.class), MermaidOriginsMod.PACKET_HANDLER.messages.keySet());
		assertSame(item("potion_of_mermaid_grace"), BrewingRecipeRegistry.getOutput(new ItemStack(item("bottled_mermaid_tear")), new ItemStack(item("mermaid_scale"))).item);
	}
}

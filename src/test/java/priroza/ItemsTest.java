/*
 * Tests the mod's three items on a freshly loaded server: what drinking the tear and the potion
 * returns or gives back, how using the scale starts an item use, which brewing pair makes the
 * potion, and the one trade the mod offers the wandering trader. Results are read straight from
 * stack counts, active effects, inventory slots, the player's dropped list and tooltip text.
 */
package priroza;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import priroza.init.MermaidOriginsModMobEffects;

import org.junit.jupiter.api.Test;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.BasicItemListing;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.event.village.WandererTradesEvent;

class ItemsTest extends ModTest {
	/**
	 * Collects the tooltip lines the item writes for a one-item stack, passing null for the other
	 * two arguments, and returns their plain text.
	 */
	static List<String> tooltip(Item item) {
		List<Component> lines = new ArrayList<>();
		item.m_7373_(new ItemStack(item), null, lines, null);
		return lines.stream().map(Component::getString).toList();
	}

	@Test
	void drinkingBottledMermaidTearGivesRegenerationAndTheBottleBack() {
		Item tear = item("bottled_mermaid_tear");
		ServerPlayer player = join(0);
		ItemStack last = new ItemStack(tear);
		// Drinking the last tear empties the given stack, and the call returns a new
		// Items.f_42590_ stack in its place.
		assertSame(Items.f_42590_, tear.m_5922_(last, player.m_9236_(), player).item);
		assertEquals(0, last.count);
		// 3600 ticks at 20 ticks per second is 3 minutes, which is why the tooltip check below
		// expects "(03:00)".
		assertEquals(3600, player.m_21124_(MobEffects.f_19605_).m_19557_());

		// Filling every slot with full stacks of Items.f_42616_ leaves no room, so the returned
		// Items.f_42590_ must go into player.dropped instead.
		Arrays.fill(player.m_150109_().items, new ItemStack(Items.f_42616_, 64));
		ItemStack two = new ItemStack(tear, 2);
		// With two tears, the same stack object comes back with one fewer item.
		assertSame(two, tear.m_5922_(two, player.m_9236_(), player));
		assertEquals(1, two.count);
		assertSame(Items.f_42590_, player.dropped.get(0).item);

		ServerPlayer creative = join(0);
		// With this flag set, drinking leaves the count at 1 and neither adds to slot 0 nor drops
		// anything.
		creative.m_150110_().f_35937_ = true;
		tear.m_5922_(two, creative.m_9236_(), creative);
		assertEquals(1, two.count);
		assertTrue(creative.dropped.isEmpty() && creative.m_150109_().items[0].m_41619_());

		assertEquals(1, tooltip(tear).size());
		assertTrue(tooltip(tear).get(0).endsWith(" (03:00)"), tooltip(tear).get(0));
	}

	@Test
	void drinkingPotionOfMermaidGraceGivesItsEffectsAndTheBottleIntoTheInventory() {
		Item potion = item("potion_of_mermaid_grace");
		ServerPlayer player = join(0);
		ItemStack two = new ItemStack(potion, 2);
		assertSame(two, potion.m_5922_(two, player.m_9236_(), player));
		assertEquals(1, two.count);
		// Unlike the tear with a full inventory, the potion's Items.f_42590_ lands in the first
		// inventory slot.
		assertSame(Items.f_42590_, player.m_150109_().items[0].item);
		// 72000 ticks is 60 minutes, shown as "(01:00:00)". Each tooltip line is an untranslated
		// effect key followed by its duration.
		assertEquals(72000, player.m_21124_(MermaidOriginsModMobEffects.MERMAID_GRACE.get()).m_19557_());
		assertEquals(72000, player.m_21124_(MobEffects.f_19608_).m_19557_());
		assertEquals(3600, player.m_21124_(MobEffects.f_19605_).m_19557_());
		assertEquals(List.of("effect.priroza.mermaid_grace (01:00:00)", "effect.minecraft.water_breathing (01:00:00)", "effect.minecraft.regeneration (03:00)"), tooltip(potion));
		assertTrue(potion.m_5812_(two));
	}

	@Test
	void usingAMermaidScaleStartsUsingItFor64Ticks() {
		Item scale = item("mermaid_scale");
		ServerPlayer player = join(1);
		ItemStack stack = new ItemStack(scale);
		player.m_150109_().items[0] = stack;
		// The returned holder wraps the same stack, and the player's use state points at it with
		// 64 ticks remaining.
		assertSame(stack, scale.m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND).object);
		assertSame(stack, player.useItem);
		assertEquals(64, player.useItemRemaining);
		assertEquals(64, scale.maxStackSize);
	}

	@Test
	void brewingTearWithScaleMakesThePotionAndNoOtherPairDoes() {
		ItemStack tear = new ItemStack(item("bottled_mermaid_tear")), scale = new ItemStack(item("mermaid_scale"));
		// Order matters: the tear is the input and the scale the ingredient. Swapping them, using
		// two tears, or brewing Items.f_42590_ with a scale all give an empty stack.
		assertSame(item("potion_of_mermaid_grace"), BrewingRecipeRegistry.getOutput(tear, scale).item);
		assertTrue(BrewingRecipeRegistry.getOutput(scale, tear).m_41619_());
		assertTrue(BrewingRecipeRegistry.getOutput(tear, tear).m_41619_());
		assertTrue(BrewingRecipeRegistry.getOutput(new ItemStack(Items.f_42590_), scale).m_41619_());
	}

	@Test
	void wanderingTraderSellsBottledMermaidTear() {
		List<?> trades = post(new WandererTradesEvent()).getGenericTrades();
		// Exactly one generic trade must exist after the mod's listener runs.
		assertEquals(1, trades.size());
		BasicItemListing trade = (BasicItemListing) trades.get(0);
		// Fields in order are first price, second price, item sold, max trades, xp and price
		// multiplier.
		assertEquals("36 minecraft:emerald, 5 minecraft:prismarine_crystals, 1 priroza:bottled_mermaid_tear, 3, 5, 0.2",
				String.join(", ", trade.price.toString(), trade.price2.toString(), trade.forsale.toString(), "" + trade.maxTrades, "" + trade.xp, "" + trade.priceMult));
	}
}

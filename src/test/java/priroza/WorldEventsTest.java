/*
 * Posts world events straight to the Forge bus and checks what the mod's listeners change. Loot
 * tables gain a pool, spawning drowned sometimes get a scale, and mermaids' break speed rises.
 * Attributes carry over when a player is cloned on respawn. A server config file is rewritten when
 * a world loads. Besides each test's own server, the config test builds more servers inside a
 * temporary folder.
 */
package priroza;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import priroza.init.MermaidOriginsModAttributes;
import priroza.init.MermaidOriginsModMobEffects;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Drowned;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

class WorldEventsTest extends ModTest {
	@Test
	void chestAndDrownedLootGetAPoolOfTheModsTableAndOtherTablesNone() {
		// The eight table names come from the base game and one other namespace, and each must
		// gain exactly one pool.
		for (String name : List.of("minecraft:chests/buried_treasure", "minecraft:chests/shipwreck_treasure", "minecraft:entities/drowned",
				"dungeons_arise_seven_seas:chests/small_yacht/small_yacht_treasure", "dungeons_arise_seven_seas:chests/corsair_corvette/corsair_corvette_treasure",
				"dungeons_arise_seven_seas:chests/pirate_junk/pirate_junk_treasure", "dungeons_arise_seven_seas:chests/unicorn_galleon/unicorn_galleon_treasure",
				"dungeons_arise_seven_seas:chests/victory_frigate/victory_frigate_treasure")) {
			String[] parts = name.split(":");
			LootTable table = post(new LootTableLoadEvent(new ResourceLocation(parts[0], parts[1]), new LootTable())).getTable();
			assertEquals(1, table.pools.size(), name);
			// The first entry of that pool names a priroza loot table, which must exist as a
			// resource.
			ResourceLocation added = table.pools.get(0).entries.get(0).name;
			assertEquals("priroza", added.getNamespace());
			assertNotNull(getClass().getResource("/data/priroza/loot_tables/" + added.getPath() + ".json"), added.toString());
		}
		// A table not on the list, such as simple_dungeon, is left with no pools.
		assertTrue(post(new LootTableLoadEvent(new ResourceLocation("minecraft", "chests/simple_dungeon"), new LootTable())).getTable().pools.isEmpty());
	}

	@Test
	void aboutTwoPercentOfDrownedHoldAScaleAndOtherMobsNone() {
		int holding = 0;
		// About 2% of 5000 is 100. The 50 to 150 window keeps random variation from failing the
		// test.
		for (int i = 0; i < 5000; i++) {
			Drowned drowned = new Drowned(server.overworld);
			post(new MobSpawnEvent.FinalizeSpawn(drowned));
			if (drowned.slots.containsKey(EquipmentSlot.OFFHAND)) {
				holding++;
				assertSame(item("mermaid_scale"), drowned.slots.get(EquipmentSlot.OFFHAND).item);
				// A held scale has an offhand drop chance of 0.
				assertEquals(0f, drowned.dropChances.get(EquipmentSlot.OFFHAND));
			}
		}
		assertTrue(holding > 50 && holding < 150, "holding " + holding);
		for (int i = 0; i < 1000; i++)
			assertTrue(post(new MobSpawnEvent.FinalizeSpawn(new Mob(server.overworld))).getEntity().slots.isEmpty());
	}

	static float breakSpeed(ServerPlayer player) {
		// Posts with an original speed of 2 and returns the speed left after the listeners run.
		return post(new PlayerEvent.BreakSpeed(player, 2f)).getNewSpeed();
	}

	@Test
	void mermaidsMineFiveTimesFasterOffTheGroundInWaterOrWithAquaAffinity() {
		ServerPlayer mermaid = join(1), graced = join(0), other = join(0);
		mermaid.inWater = graced.inWater = other.inWater = true;
		graced.m_7292_(new MobEffectInstance(MermaidOriginsModMobEffects.MERMAID_GRACE.get(), 100, 0, false, false));
		// 2 times 5 is 10: a mermaid, or a player holding MERMAID_GRACE, in water and off the
		// ground mines five times faster, while a plain player stays at 2.
		assertEquals(10f, breakSpeed(mermaid));
		assertEquals(10f, breakSpeed(graced));
		assertEquals(2f, breakSpeed(other));
		mermaid.onGround = true;
		// On the ground, or out of water with nothing else in effect, the speed stays at 2.
		assertEquals(2f, breakSpeed(mermaid));
		mermaid.onGround = mermaid.inWater = false;
		assertEquals(2f, breakSpeed(mermaid));
		ItemStack helmet = new ItemStack(item("mermaid_scale"));
		// Enchantments.f_44971_ at level 1 on the item in armor slot 3 brings the speed back to 10
		// out of water. Creative game type drops it to 2 again.
		helmet.enchantments.put(Enchantments.f_44971_, 1);
		mermaid.m_150109_().armor[3] = helmet;
		assertEquals(10f, breakSpeed(mermaid));
		mermaid.gameType = GameType.CREATIVE;
		assertEquals(2f, breakSpeed(mermaid));
	}

	@Test
	void respawnedPlayerKeepsBothAttributes() {
		ServerPlayer old = join(1), respawned = server.join("Alex");
		set(old, MermaidOriginsModAttributes.MERMAID_SINK, 0);
		// Clone copies from old to respawned, so is_a_mermaid 1 and mermaid_sink 0 carry over,
		// where a new player would have 0 and 1.
		post(new PlayerEvent.Clone(respawned, old));
		assertEquals(1, get(respawned, MermaidOriginsModAttributes.IS_A_MERMAID));
		assertEquals(0, get(respawned, MermaidOriginsModAttributes.MERMAID_SINK));
	}

	@Test
	void loadingTheOverworldSwitchesOffMermodWaterBreathingAndNightVision(@TempDir Path world) throws Exception {
		Path config = Files.createDirectories(world.resolve("serverconfig")).resolve("mermod-server.toml");
		Files.writeString(config, "[effects]\nwaterBreathing = true\nnightVision = true\n");
		// Building a server over this world folder rewrites both true values in its serverconfig
		// file to false.
		new MinecraftServer(world);
		assertEquals("[effects]\nwaterBreathing = false\nnightVision = false\n", Files.readString(config));

		PrintStream err = System.err;
		ByteArrayOutputStream reported = new ByteArrayOutputStream();
		// System.err is swapped for a buffer to catch the missing-config report, and restored in
		// finally so a failed assertion cannot leave later tests writing into the buffer.
		System.setErr(new PrintStream(reported, true));
		try {
			new MinecraftServer(world.resolve("new"));
		} finally {
			System.setErr(err);
		}
		assertTrue(reported.toString().contains("Configuration not found in: " + world.resolve("new/serverconfig/mermod-server.toml")), reported.toString());

		// a stopped server's schedule ends, and the next world gets its own
		server.stop();
		Path first = Files.createDirectories(world.resolve("first/serverconfig")).resolve("mermod-server.toml");
		Path next = Files.createDirectories(world.resolve("next/serverconfig")).resolve("mermod-server.toml");
		MinecraftServer stopped = new MinecraftServer(world.resolve("first"));
		stopped.stop();
		MinecraftServer loaded = new MinecraftServer(world.resolve("next"));
		// Both files are set back to true after the servers exist, so only a later scheduled
		// rewrite can change them.
		Files.writeString(first, "waterBreathing = true\n");
		Files.writeString(next, "waterBreathing = true\n");
		// Sleeps 10.5 seconds and then ticks each server once, giving any scheduled rewrite time
		// to come due.
		Thread.sleep(10_500);
		stopped.tick(1);
		loaded.tick(1);
		// The stopped server's file stays true, while the running server's file is rewritten to
		// false.
		assertEquals("waterBreathing = true\n", Files.readString(first));
		assertEquals("waterBreathing = false\n", Files.readString(next));
	}
}

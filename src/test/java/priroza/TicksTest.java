/*
 * Advances the server tick by tick and checks what the mod's per-tick logic leaves behind. It
 * covers the sink attribute, the in-water and under-water counters, the effects water vision
 * keeps, bubble particles, mouth-to-mouth commands, and periodic cleanup and sync commands. ran
 * slices the command log around a stretch of ticks and filters it by text. sinkAfterTick sets
 * sink, ticks once and reads it back, so each check sees a single tick's result.
 */
package priroza;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.IntStream;

import priroza.init.MermaidOriginsModAttributes;
import priroza.init.MermaidOriginsModGameRules;
import priroza.init.MermaidOriginsModMobEffects;

import org.junit.jupiter.api.Test;

import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.phys.Vec3;

class TicksTest extends ModTest {
	/** Ticks the server; returns the commands it ran meanwhile that contain the text. */
	List<String> ran(int ticks, String part) {
		int before = commands().size();
		server.tick(ticks);
		return commands().subList(before, commands().size()).stream().filter(command -> command.contains(part)).toList();
	}

	double sinkAfterTick(ServerPlayer player, double sink) {
		set(player, MermaidOriginsModAttributes.MERMAID_SINK, sink);
		server.tick(1);
		return get(player, MermaidOriginsModAttributes.MERMAID_SINK);
	}

	@Test
	void sinkFollowsWaterSwimmingAndSneakingAndFloatingStopsSinking() {
		ServerPlayer player = join(1);
		// Out of water, a mermaid's sink is set back from 0 to 1.
		assertEquals(1, sinkAfterTick(player, 0));
		player.inWater = player.swimming = true;
		player.deltaMovement = new Vec3(0, 0.1, 0);
		// In water, swimming and moving up at 0.1, sink clears to 0. Moving down at -0.1 puts it
		// back at 1.
		assertEquals(0, sinkAfterTick(player, 1));
		player.deltaMovement = new Vec3(0, -0.1, 0);
		assertEquals(1, sinkAfterTick(player, 0));
		player.swimming = false;
		player.shiftKeyDown = true;
		// Sneaking in water while not swimming keeps sink at 1.
		assertEquals(1, sinkAfterTick(player, 0));
		player.shiftKeyDown = false;
		// In water, neither swimming nor sneaking, sink clears to 0 and deltaMovement.m_7098_() is
		// left at 0, as the next line checks.
		assertEquals(0, sinkAfterTick(player, 0));
		assertEquals(0, player.deltaMovement.m_7098_());
		player.fallFlying = true;
		// Fall flying, and separately being a passenger, each force sink back to 1.
		assertEquals(1, sinkAfterTick(player, 0));
		player.fallFlying = false;
		player.passenger = true;
		assertEquals(1, sinkAfterTick(player, 0));
		player.passenger = false;
		set(player, MermaidOriginsModAttributes.IS_A_MERMAID, 0);
		// A non-mermaid gets 1 here, but holding MERMAID_GRACE lets it clear sink just like a
		// mermaid.
		assertEquals(1, sinkAfterTick(player, 0));
		player.m_7292_(new MobEffectInstance(MermaidOriginsModMobEffects.MERMAID_GRACE.get(), 100, 0, false, false));
		player.swimming = true;
		player.deltaMovement = new Vec3(0, 0.1, 0);
		assertEquals(0, sinkAfterTick(player, 1));
	}

	@Test
	void inWaterCountersCountFromANewPlayerOn() {
		ServerPlayer player = join(0);
		server.tick(3);
		// A new player out of water keeps the counter at 0.
		assertEquals(0, data(player, "IsInWaterTick"));
		player.inWater = player.underWater = true;
		server.tick(3);
		// Each counter counts up by one per tick in water or under water.
		assertEquals(3, data(player, "IsInWaterTick"));
		assertEquals(3, data(player, "IsUnderWaterTick"));
		player.inWater = player.underWater = false;
		server.tick(3);
		// Once out of water, each counter goes negative, so three dry ticks give -3 rather than 0.
		assertEquals(-3, data(player, "IsInWaterTick"));
		assertEquals(-3, data(player, "IsUnderWaterTick"));
		player.inWater = true;
		server.tick(3);
		assertEquals(3, data(player, "IsInWaterTick"));
		// The counters are independent: in-water restarts at 3, while under-water still reads -3
		// after three more dry ticks.
		assertEquals(-3, data(player, "IsUnderWaterTick"));
	}

	@Test
	void mermaidInWaterKeepsTheEffectsOfItsWaterVision() {
		// Four players cover the cases: WaterVision at its default of 0, at 2, at 1, and a
		// non-mermaid.
		ServerPlayer both = join(1), breathing = join(1), conduit = join(1), other = join(0);
		put(breathing, "WaterVision", 2);
		put(conduit, "WaterVision", 1);
		both.inWater = breathing.inWater = conduit.inWater = other.inWater = true;
		server.tick(300);
		// Default vision keeps f_19608_ and f_19611_, setting 2 keeps only f_19608_, setting 1
		// keeps only f_19592_, and the non-mermaid gets none.
		assertEquals(Set.of(MobEffects.f_19608_, MobEffects.f_19611_), both.effects.keySet());
		assertEquals(Set.of(MobEffects.f_19608_), breathing.effects.keySet());
		assertEquals(Set.of(MobEffects.f_19592_), conduit.effects.keySet());
		assertEquals(Set.of(), other.effects.keySet());
	}

	@Test
	void waterBreathingNightVisionAndConduitPowerEndWithOneTickLeft() {
		ServerPlayer player = join(0);
		// Each effect is given 2 ticks. After one tick every one except f_19605_ has been removed,
		// so those three end with a tick still left.
		for (MobEffect effect : List.of(MobEffects.f_19608_, MobEffects.f_19611_, MobEffects.f_19592_, MobEffects.f_19605_))
			player.m_7292_(new MobEffectInstance(effect, 2, 0, false, false));
		server.tick(1);
		assertEquals(Set.of(MobEffects.f_19605_), player.effects.keySet());
	}

	@Test
	void mermaidUnderWaterBlowsBubblesWhileItsParticleCountCycles() {
		ServerPlayer player = join(0);
		player.inWater = player.underWater = true;
		// After 8 ticks under water, a non-mermaid's WaterParticles reads 1.
		server.tick(8);
		assertEquals(1, data(player, "WaterParticles"));
		set(player, MermaidOriginsModAttributes.IS_A_MERMAID, 1);
		List<Double> values = new ArrayList<>(List.of(1.0));
		int bubbles = 0;
		// Samples 160 ticks, counting bubble commands and recording each change in WaterParticles,
		// to capture its cycle.
		for (int i = 0; i < 160; i++) {
			bubbles += ran(1, "run particle minecraft:bubble_column_up").size();
			if (data(player, "WaterParticles") != values.get(values.size() - 1))
				values.add(data(player, "WaterParticles"));
		}
		// The value climbs 1, 2, … 31 one step at a time, then wraps back to 1 as the 32nd
		// recorded value.
		assertEquals(IntStream.rangeClosed(1, 31).mapToObj(i -> (double) i).toList(), values.subList(0, 31));
		assertEquals(1, values.get(31));
		assertTrue(bubbles > 0);

		player.swimming = true;
		put(player, "WaterParticles", 5);
		// While swimming, no bubble commands run for 40 ticks and the count stays at 5.
		assertEquals(List.of(), ran(40, "bubble_column_up"));
		assertEquals(5, data(player, "WaterParticles"));
		set(player, MermaidOriginsModAttributes.IS_A_MERMAID, 0);
		server.tick(4);
		// Once the player is no longer a mermaid, four ticks reset the count to 1.
		assertEquals(1, data(player, "WaterParticles"));
	}

	@Test
	void drowningNonMermaidGetsMouthToMouthCommandsForItsPose() {
		ServerPlayer player = join(0);
		player.inWater = player.underWater = true;
		// Over 40 ticks, a standing player gets two mouth_effects commands: one positioned 0.6
		// ahead, and one 0.8 ahead from the eyes.
		List<String> standing = ran(40, "run function priroza:effects/mouth_effects");
		assertEquals(2, standing.size());
		assertTrue(standing.get(0).contains("at @s positioned ^ ^ ^0.6") && standing.get(1).contains("anchored eyes positioned ^ ^ ^0.8"));
		player.swimming = true;
		List<String> swimming = ran(40, "run function priroza:effects/mouth_effects");
		assertEquals(2, swimming.size());
		// Swimming switches to a position 1.4 lower and a command that checks the is_swimming
		// predicate.
		assertTrue(swimming.get(0).contains("positioned ~ ~-1.4 ~") && swimming.get(1).contains("predicate=priroza:is_swimming,"));
		for (String command : List.of(standing.get(0), standing.get(1), swimming.get(0), swimming.get(1))) {
			// Every priroza predicate named in these commands, negated or not, must exist as a
			// JSON resource on the classpath.
			Matcher named = Pattern.compile("predicate=!?priroza:(\\w+)").matcher(command);
			while (named.find())
				assertNotNull(getClass().getResource("/data/priroza/predicates/" + named.group(1) + ".json"), named.group(1));
		}
		assertNotNull(getClass().getResource("/data/priroza/functions/effects/mouth_effects.mcfunction"));

		put(player, "MTMEffect", 1);
		// No mouth_effects commands run over 40 ticks when MTMEffect is 1, while f_19608_ is
		// active, or when the game rule is off.
		assertEquals(List.of(), ran(40, "mouth_effects"));
		put(player, "MTMEffect", 0);
		player.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 1000, 0, false, false));
		assertEquals(List.of(), ran(40, "mouth_effects"));
		player.m_21195_(MobEffects.f_19608_);
		server.overworld.m_6106_().m_5470_().set(MermaidOriginsModGameRules.MERMAID_MOUTH_TO_MOUTH_BREATHING, false);
		assertEquals(List.of(), ran(40, "mouth_effects"));
	}

	@Test
	void scaleCleanUpAndMermaidSyncRunOnPlayerTicksAndEvery401ServerTicks() {
		ServerPlayer player = join(1);
		// After 401 ticks, the scale kill command runs 401 times for the player and once with no
		// entity, from the server-wide schedule.
		server.tick(401);
		List<Commands.Performed> performed = server.m_129892_().performed;
		String kill = "execute as @e[type=minecraft:item,nbt={Lifespan:5999,Item:{id:\"priroza:mermaid_scale\"}}] at @s unless entity @p[distance=..96] run kill @s";
		assertEquals(401, performed.stream().filter(p -> p.entity() == player && p.command().equals(kill)).count());
		assertEquals(1, performed.stream().filter(p -> p.entity() == null && p.command().equals(kill)).count());
		// Both sync commands run on each player tick, and they set is_a_mermaid only when its base
		// value differs from what the predicate says.
		assertEquals(401, count("if predicate priroza:is_a_mermaid unless entity @s[nbt={Attributes:[{Base:1.0d,Name:\"priroza:is_a_mermaid\"}]}] run attribute @s priroza:is_a_mermaid base set 1"));
		assertEquals(401, count("unless predicate priroza:is_a_mermaid unless entity @s[nbt={Attributes:[{Base:0.0d,Name:\"priroza:is_a_mermaid\"}]}] run attribute @s priroza:is_a_mermaid base set 0"));
		assertNotNull(getClass().getResource("/data/priroza/predicates/is_a_mermaid.json"));
	}
}

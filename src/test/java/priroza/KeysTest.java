/*
 * Presses keys on the client side as a player would, then checks what reached the server player.
 * Each toggle press should play a click, then show an actionbar title, and leave a new value in
 * persistent data or in the sink attribute. atKeyboard binds the client to one player. press
 * slices the server's command log around a single press, so earlier presses in the same test are
 * not counted.
 */
package priroza;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import priroza.init.MermaidOriginsModAttributes;
import priroza.init.MermaidOriginsModGameRules;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import standin.Host;

/** Keys pressed on the client reach the server player through PACKET_HANDLER. */
class KeysTest extends ModTest {
	/**
	 * Every toggle key's first command must equal this exactly, at volume 0.4 and pitch 1.
	 */
	static final String CLICK = "playsound minecraft:ui.button.click master @s ~ ~ ~ 0.4 1 0";

	ServerPlayer atKeyboard(double mermaid) {
		ServerPlayer player = join(mermaid);
		// Each call rebinds the client, so later presses act for the most recently bound player,
		// as the second half of each test relies on.
		Host.client(player);
		return player;
	}

	/** Presses and releases the key; returns the commands that the press ran on the server. */
	List<String> press(int key) {
		// Recording the log length first lets the returned sublist hold only this press's
		// commands.
		int before = commands().size();
		Minecraft.m_91087_().key(key, true);
		Minecraft.m_91087_().key(key, false);
		return commands().subList(before, commands().size());
	}

	static void assertTitle(List<String> ran, String text) {
		// The second command must be an actionbar title carrying the given translation key.
		assertEquals(CLICK, ran.get(0));
		assertTrue(ran.get(1).startsWith("title @s actionbar") && ran.get(1).contains(text), ran.get(1));
	}

	@Test
	void keyNCyclesWaterVisionOfAMermaidAndResetsOthers() {
		ServerPlayer mermaid = atKeyboard(1);
		// Code 78, bound to togglewatervision in LoadTest, steps WaterVision from 0 to 1 to 2 and
		// back to 0, with a different title at each step.
		assertTitle(press(78), "toggle.watervision.text.underwater");
		assertEquals(1, data(mermaid, "WaterVision"));
		assertTitle(press(78), "toggle.watervision.text.disabled");
		assertEquals(2, data(mermaid, "WaterVision"));
		assertTitle(press(78), "toggle.watervision.text.default");
		assertEquals(0, data(mermaid, "WaterVision"));

		ServerPlayer other = atKeyboard(0);
		put(other, "WaterVision", 2);
		// A non-mermaid gets the error title, and its WaterVision is reset from 2 to 0.
		assertTitle(press(78), "toggle.watervision.text.error");
		assertEquals(0, data(other, "WaterVision"));
	}

	@Test
	void keyBTogglesParticlesOfAMermaidAndResetsOthers() {
		ServerPlayer mermaid = atKeyboard(1);
		// A positive value such as 5 is switched to -1 on the first press, and the next press sets
		// it to 1.
		put(mermaid, "WaterParticles", 5);
		assertTitle(press(66), "toggle.particles.text.disabled");
		assertEquals(-1, data(mermaid, "WaterParticles"));
		assertTitle(press(66), "toggle.particles.text.enabled");
		assertEquals(1, data(mermaid, "WaterParticles"));

		ServerPlayer other = atKeyboard(0);
		// A non-mermaid with -1 gets the error title and is forced back to 1.
		put(other, "WaterParticles", -1);
		assertTitle(press(66), "toggle.particles.text.error");
		assertEquals(1, data(other, "WaterParticles"));
	}

	@Test
	void keyVTogglesMouthToMouthUnlessTheRuleIsOff() {
		ServerPlayer player = atKeyboard(0);
		assertTitle(press(86), "toggle.mtm.text.disabled");
		assertEquals(1, data(player, "MTMEffect"));
		assertTitle(press(86), "toggle.mtm.text.enabled");
		assertEquals(0, data(player, "MTMEffect"));

		put(player, "MTMEffect", 1);
		// With the game rule off, an MTMEffect of 1 is not toggled normally: the error title shows
		// and the value is reset to 0.
		server.overworld.m_6106_().m_5470_().set(MermaidOriginsModGameRules.MERMAID_MOUTH_TO_MOUTH_BREATHING, false);
		assertTitle(press(86), "toggle.mtm.text.error");
		assertEquals(0, data(player, "MTMEffect"));
	}

	@Test
	void spaceStopsSinkingOnlyInWaterAndNotSwimming() {
		ServerPlayer player = atKeyboard(1);
		player.swimming = player.inWater = true;
		// Sink starts at 1 for a new player. The press leaves it at 1 while the player is
		// swimming, and clears it to 0 once the player is in water but no longer swimming.
		press(32);
		assertEquals(1, get(player, MermaidOriginsModAttributes.MERMAID_SINK));
		player.swimming = false;
		press(32);
		assertEquals(0, get(player, MermaidOriginsModAttributes.MERMAID_SINK));
	}
}

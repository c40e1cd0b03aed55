/*
 * Registers four client-only key bindings and turns their state changes into network messages.
 * Each binding overrides m_7249_ to catch the moment a key goes from up to down. It then sends the
 * matching message to the server and runs the same pressAction on the local player with arguments
 * 0, 0. SINK_ASCENDING also reports the release, sending type 1 with how long the key was held in
 * milliseconds. A client tick listener calls m_90859_ on all four only while Minecraft's f_91080_
 * is null.
 */
package priroza.init;

import priroza.MermaidOriginsMod;
import priroza.network.MermaidMtMEffectMessage;
import priroza.network.SinkAscendingMessage;
import priroza.network.ToggleparticlesMessage;
import priroza.network.TogglewatervisionMessage;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class MermaidOriginsModKeyMappings {
	/**
	 * The number after the translation key is the default key code. The last argument groups all
	 * four keys under one category.
	 */
	public static final KeyMapping TOGGLEWATERVISION = new KeyMapping("key.priroza.togglewatervision", 78,
			"key.categories.priroza") {
		// Holds the state from the previous call, so a held key that reports down repeatedly fires
		// only once.
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			// True only on an up to down transition. Repeated down calls and any up call skip the
			// block.
			if (isDownOld != isDown && isDown) {
				// The server is told through the packet handler, and pressAction runs right away
				// on the client's own player, so both sides act on the press.
				MermaidOriginsMod.PACKET_HANDLER.sendToServer(new TogglewatervisionMessage(0, 0));
				TogglewatervisionMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			isDownOld = isDown;
		}
	};
	public static final KeyMapping TOGGLEPARTICLES = new KeyMapping("key.priroza.toggleparticles", 66,
			"key.categories.priroza") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				MermaidOriginsMod.PACKET_HANDLER.sendToServer(new ToggleparticlesMessage(0, 0));
				ToggleparticlesMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			isDownOld = isDown;
		}
	};
	public static final KeyMapping MERMAID_MT_M_EFFECT = new KeyMapping("key.priroza.mermaid_mt_m_effect", 86,
			"key.categories.priroza") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				MermaidOriginsMod.PACKET_HANDLER.sendToServer(new MermaidMtMEffectMessage(0, 0));
				MermaidMtMEffectMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			isDownOld = isDown;
		}
	};
	
	/**
	 * The only binding that also acts on release, and the only one that carries a timing value.
	 */
	public static final KeyMapping SINK_ASCENDING = new KeyMapping("key.priroza.sink_ascending", 32,
			"key.categories.priroza") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				MermaidOriginsMod.PACKET_HANDLER.sendToServer(new SinkAscendingMessage(0, 0));
				SinkAscendingMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				// Stores the press time so the release branch can measure how long the key was
				// held.
				SINK_ASCENDING_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				// For example, a press at 10,000 ms and a release at 10,750 ms give dt = 750.
				int dt = (int) (System.currentTimeMillis() - SINK_ASCENDING_LASTPRESS);
				// Type 1 marks a release, and the press above sends type 0 with a duration of 0.
				MermaidOriginsMod.PACKET_HANDLER.sendToServer(new SinkAscendingMessage(1, dt));
				SinkAscendingMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	
	/**
	 * Shared static state written on press and read on release. It only affects SINK_ASCENDING.
	 */
	private static long SINK_ASCENDING_LASTPRESS = 0;

	/**
	 * Fires on the mod bus on the client, and without it none of the four bindings would appear or
	 * respond.
	 */
	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(TOGGLEWATERVISION);
		event.register(TOGGLEPARTICLES);
		event.register(MERMAID_MT_M_EFFECT);
		event.register(SINK_ASCENDING);
	}

	/**
	 * Tick events fire on the Forge bus, so this nested class uses the default bus instead of the
	 * outer class's mod bus.
	 */
	@Mod.EventBusSubscriber(Dist.CLIENT)
	public static class KeyEventListener {
		@SubscribeEvent
		public static void onClientTick(TickEvent.ClientTickEvent event) {
			// The four calls are skipped on any tick when f_91080_ is not null.
			if (Minecraft.m_91087_().f_91080_ == null) {
				TOGGLEWATERVISION.m_90859_();
				TOGGLEPARTICLES.m_90859_();
				MERMAID_MT_M_EFFECT.m_90859_();
				SINK_ASCENDING.m_90859_();
			}
		}
	}
}

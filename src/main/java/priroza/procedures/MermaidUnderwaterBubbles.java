/*
 * Every 4 server ticks, each player's WaterParticles value in persistent data is updated, and at
 * times a bubble particle is spawned in front of a mermaid player's face. The active branch steps
 * the counter through a cycle and spawns bubbles early in each cycle. The other paths move the
 * counter back to 1. The counter depends on IsUnderWaterTick, which PlayerInWaterDetection keeps
 * up. The static tickCounter is shared by all players, so the 4-tick period is global.
 */
package priroza.procedures;

import priroza.init.MermaidOriginsModAttributes;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class MermaidUnderwaterBubbles {
	/**
	 * Counts END phases for the whole server and resets at 4, giving one pass every 4 ticks.
	 */
	private static int tickCounter = 0;

	@SubscribeEvent
	public static void onServerTick(TickEvent.ServerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			tickCounter++;
			if (tickCounter >= 4) {
				for (ServerLevel serverLevel : event.getServer().m_129785_()) {
					for (Player player : serverLevel.m_6907_()) {
						execute(null, player);
					}
				}
				tickCounter = 0;
			}
		}
	}

	private static void execute(Event event, Entity entity) {
		if (entity == null)
			return;
		// The active branch needs an IS_A_MERMAID value of exactly 1, not spectator, no f_19609_
		// effect and IsUnderWaterTick equal to 3.
		if (((entity instanceof LivingEntity _livingEntity3 && _livingEntity3.m_21204_().m_22171_(MermaidOriginsModAttributes.IS_A_MERMAID.get())
				? _livingEntity3.m_21051_(MermaidOriginsModAttributes.IS_A_MERMAID.get()).m_22115_()
				: 0) == 1)
				&& (new Object() {
					// Same spectator test as in the mouth-to-mouth procedure: ServerPlayer game
					// mode on the server, and a profile-id lookup on a client.
					public boolean checkGamemode(Entity _ent) {
						if (_ent instanceof ServerPlayer _serverPlayer) {
							return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
						} else if (_ent.m_9236_().m_5776_() && _ent instanceof Player _player) {
							return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
									&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SPECTATOR;
						}
						return false;
					}
				}.checkGamemode(entity) == false) && ((!(entity instanceof LivingEntity _entUseItem) || !_entUseItem.m_21023_(MobEffects.f_19609_)))
				&& ((entity.getPersistentData().m_128459_("IsUnderWaterTick") == 3))) {
			// Only when m_6069_ is false do the counter and bubbles move. When it is true this
			// branch changes nothing.
			if (!entity.m_6069_()) {
				// the particle check below uses the value read before the increment
				double waterParticles = entity.getPersistentData().m_128459_("WaterParticles");
				// Advances only from a stored value in 1..32, so a value of 0 is not stepped here.
				if (((waterParticles >= 1) && (waterParticles <= 32))) {
					entity.getPersistentData().m_128347_("WaterParticles", (waterParticles + 1));
				}
				// Example: a read of 1 becomes 2 with no bubble. Reads of 2 through 6 each get an
				// 80% chance, so bubbles can appear on five passes, about 20 ticks, per cycle.
				if ((Math.random() < 0.8 && ((waterParticles >= 2) && (waterParticles <= 6)))) {
					{
						// With count 0 the particle command uses the delta as a direction scaled
						// by the speed, so a single bubble starts just below and in front of the
						// eyes and is aimed along the view.
						Entity _ent = entity;
						if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
							_ent.m_20194_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
											_ent.m_9236_() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(),
											_ent),
									"execute as @s at @s anchored eyes run particle minecraft:bubble_column_up ^ ^-0.185 ^0.16 ^ ^ ^10000000 0.000000065 0 normal");
					}
				}
			}
		} else if ((((entity instanceof LivingEntity _livingEntity43 && _livingEntity43.m_21204_().m_22171_(MermaidOriginsModAttributes.IS_A_MERMAID.get())
				? _livingEntity43.m_21051_(MermaidOriginsModAttributes.IS_A_MERMAID.get()).m_22115_()
				: 0) != 1)
				|| (new Object() {
					public boolean checkGamemode(Entity _ent) {
						if (_ent instanceof ServerPlayer _serverPlayer) {
							return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
						} else if (_ent.m_9236_().m_5776_() && _ent instanceof Player _player) {
							return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
									&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SPECTATOR;
						}
						return false;
					}
				}.checkGamemode(entity) == true)
				|| ((entity instanceof LivingEntity _livingEntity56 && _livingEntity56.m_21023_(MobEffects.f_19609_))
						&& (entity.getPersistentData().m_128459_("IsUnderWaterTick") == 3)))
				&& ((entity.getPersistentData().m_128459_("WaterParticles") != 1))) {
			// Reached when the active test fails and the player is not a mermaid, is a spectator,
			// or has f_19609_ while IsUnderWaterTick is 3. The write is skipped when the counter
			// already holds 1.
			entity.getPersistentData().m_128347_("WaterParticles", 1);
		}
		// Closes the cycle. A read of 31 is stepped to 32 above and reset here in the same call,
		// so one cycle covers reads 1..31, which is 124 ticks.
		if ((entity.getPersistentData().m_128459_("WaterParticles") >= 32)) {
			entity.getPersistentData().m_128347_("WaterParticles", 1);
		}
		// IsUnderWaterTick is -2 or -3 after the player leaves the water, so any progress is
		// dropped and the next dive starts the cycle from 1.
		if (((entity.getPersistentData().m_128459_("IsUnderWaterTick") <= -2)
				&& (entity.getPersistentData().m_128459_("WaterParticles") > 1))) {
			entity.getPersistentData().m_128347_("WaterParticles", 1);
		}
	}
}

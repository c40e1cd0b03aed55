/*
 * Every 40 server ticks, each player in each server level is tested. A player who passes sends up
 * to two commands, and each command runs the priroza:effects/mouth_effects function only when a
 * matching mermaid is close to a point in front of the player. A matching mermaid is a player
 * whose is_a_mermaid base is 1.0 and who passes the two priroza predicates. The static tickCounter
 * is shared by all levels and players, so the 40-tick period is global and not per player. The
 * player's IsUnderWaterTick value, kept up by PlayerInWaterDetection, must be 3 for anything to
 * happen.
 */
package priroza.procedures;

import javax.annotation.Nullable;

import priroza.init.MermaidOriginsModAttributes;
import priroza.init.MermaidOriginsModGameRules;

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
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class MermaidMouthToMouthBreathing {
	/**
	 * Counts END phases for the whole server and resets to 0 on reaching 40, so it stays within
	 * 0..40.
	 */
	private static int tickCounter = 0;

	@SubscribeEvent
	public static void onServerTick(TickEvent.ServerTickEvent event) {
		// ServerTickEvent fires in both START and END phases, so counting only END advances the
		// counter once per server tick.
		if (event.phase == TickEvent.Phase.END) {
			tickCounter++;
			if (tickCounter >= 40) {
				// On the 40th END phase each player in each level is checked once and the counter
				// returns to 0, giving one pass every 40 ticks.
				for (ServerLevel serverLevel : event.getServer().m_129785_()) {
					for (Player player : serverLevel.m_6907_()) {
						// The player's own level from m_9236_ is passed as the world, and the
						// gamerule test reads its settings.
						execute(player.m_9236_(), player);
					}
				}
				tickCounter = 0;
			}
		}
	}

	/**
	 * Entry point without an event; the private overload never reads the event argument.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Every condition must hold. The player is not a spectator, the
		// MERMAID_MOUTH_TO_MOUTH_BREATHING gamerule is on and there is no f_19609_ effect. The
		// f_19608_ remaining duration is within 0..400, counted as 0 when absent, IsUnderWaterTick
		// is exactly 3 and MTMEffect is not 1. The IS_A_MERMAID value must be 0, and an entity
		// lacking the attribute also counts as 0. For example, a duration of 401 fails, while
		// having no f_19608_ effect at all passes.
		if ((new Object() {
			// On the server the ServerPlayer's own game mode is compared with SPECTATOR. On a
			// client an entry is looked up by the player's profile id, a null entry gives false,
			// and otherwise its game type is compared. Any other entity gives false.
			public boolean checkGamemode(Entity _ent) {
				if (_ent instanceof ServerPlayer _serverPlayer) {
					return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
				} else if (_ent.m_9236_().m_5776_() && _ent instanceof Player _player) {
					return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null && Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SPECTATOR;
				}
				return false;
			}
		}.checkGamemode(entity) == false)
				&& (world.m_6106_().m_5470_().m_46207_(MermaidOriginsModGameRules.MERMAID_MOUTH_TO_MOUTH_BREATHING)) && ((!(entity instanceof LivingEntity _livEnt2) || !_livEnt2.m_21023_(MobEffects.f_19609_)))
				&& (((entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MobEffects.f_19608_) ? _livEnt.m_21124_(MobEffects.f_19608_).m_19557_() : 0) <= 400)
				&& ((entity instanceof LivingEntity _livEnt1 && _livEnt1.m_21023_(MobEffects.f_19608_) ? _livEnt1.m_21124_(MobEffects.f_19608_).m_19557_() : 0) > -1))
				&& ((entity.getPersistentData().m_128459_("IsUnderWaterTick") == 3) && ((entity instanceof LivingEntity _livingEntity6 && _livingEntity6.m_21204_().m_22171_(MermaidOriginsModAttributes.IS_A_MERMAID.get()) ? _livingEntity6.m_21051_(MermaidOriginsModAttributes.IS_A_MERMAID.get()).m_22115_() : 0) == 0))
				&& (((entity.getPersistentData().m_128459_("MTMEffect") != 1)))) {
			// m_6069_ picks which pair of commands is sent. The two ifs exclude each other as long
			// as both calls give the same answer, so one pass sends at most two commands.
			if (entity.m_6069_()) {
				{
					// Moves the point 1.4 down and then 0.8 forward, and looks for a mermaid
					// failing is_swimming within 0.4 of it. That mermaid must also have
					// IsUnderWaterTick 3 and MTMEffect not 1.
					Entity _ent = entity;
					// Commands go out only on the server side with a server present. The source
					// uses the player's position and rotation, permission level 4 and the player
					// as its entity, so @s is this player and the predicate and nbt selectors can
					// be checked.
					if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
						_ent.m_20194_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
										_ent.m_9236_() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
								"execute as @s[predicate=priroza:player_looking_a_mermaid] at @s positioned ~ ~-1.4 ~ positioned ^ ^ ^0.8 facing entity @a[predicate=priroza:mermaid_looking_a_player,predicate=!priroza:is_swimming,nbt={ForgeData:{IsUnderWaterTick:3d},Attributes:[{Base:1.0d,Name:\"priroza:is_a_mermaid\"}]},nbt=!{ForgeData:{MTMEffect:1d}},distance=..0.4] eyes run function priroza:effects/mouth_effects");
				}
				{
					// Same search from 0.7 ahead of the eyes, but here the mermaid must pass
					// is_swimming.
					Entity _ent = entity;
					if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
						_ent.m_20194_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
										_ent.m_9236_() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
								"execute as @s[predicate=priroza:player_looking_a_mermaid] at @s anchored eyes positioned ^ ^ ^0.7 facing entity @a[predicate=priroza:mermaid_looking_a_player,predicate=priroza:is_swimming,nbt={ForgeData:{IsUnderWaterTick:3d},Attributes:[{Base:1.0d,Name:\"priroza:is_a_mermaid\"}]},nbt=!{ForgeData:{MTMEffect:1d}},distance=..0.4] eyes run function priroza:effects/mouth_effects");
				}
			}
			// The player fails m_6069_ here, and both commands look for a mermaid that fails
			// is_swimming.
			if (!entity.m_6069_()) {
				{
					// Point 0.6 ahead of the feet, radius 0.4.
					Entity _ent = entity;
					if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
						_ent.m_20194_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
										_ent.m_9236_() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
								"execute as @s[predicate=priroza:player_looking_a_mermaid] at @s positioned ^ ^ ^0.6 facing entity @a[predicate=priroza:mermaid_looking_a_player,predicate=!priroza:is_swimming,nbt={ForgeData:{IsUnderWaterTick:3d},Attributes:[{Base:1.0d,Name:\"priroza:is_a_mermaid\"}]},nbt=!{ForgeData:{MTMEffect:1d}},distance=..0.4] eyes run function priroza:effects/mouth_effects");
				}
				{
					// Point 0.8 ahead of the eyes, with the wider radius 0.5.
					Entity _ent = entity;
					if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
						_ent.m_20194_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
										_ent.m_9236_() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
								"execute as @s[predicate=priroza:player_looking_a_mermaid] at @s anchored eyes positioned ^ ^ ^0.8 facing entity @a[predicate=priroza:mermaid_looking_a_player,predicate=!priroza:is_swimming,nbt={ForgeData:{IsUnderWaterTick:3d},Attributes:[{Base:1.0d,Name:\"priroza:is_a_mermaid\"}]},nbt=!{ForgeData:{MTMEffect:1d}},distance=..0.5] eyes run function priroza:effects/mouth_effects");
				}
			}
		}
	}
}

/*
 * Every 20 server ticks, each mermaid player whose IsInWaterTick is 3 has status effects
 * refreshed. An effect is renewed to 159 ticks when its remaining duration is 70 or less. Which
 * effects are kept depends on the WaterVision value in persistent data. Effects are added only on
 * the server side, with amplifier 0, not ambient and not visible. The static tickCounter is shared
 * by all players, so the 20-tick period is global.
 */
package priroza.procedures;

import javax.annotation.Nullable;

import priroza.init.MermaidOriginsModAttributes;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class PlayerOptionalEffects {
	/**
	 * Counts END phases for the whole server and resets at 20, giving one pass every 20 ticks.
	 */
	private static int tickCounter = 0;

	@SubscribeEvent
	public static void onServerTick(TickEvent.ServerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			tickCounter++;
			if (tickCounter >= 20) {
				for (ServerLevel serverLevel : event.getServer().m_129785_()) {
					for (Player player : serverLevel.m_6907_()) {
						execute(player);
					}
				}
				tickCounter = 0;
			}
		}
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// Needs an IS_A_MERMAID value of exactly 1, with a missing attribute counting as 0, and
		// IsInWaterTick equal to 3.
		if ((((entity instanceof LivingEntity _livingEntity0 && _livingEntity0.m_21204_().m_22171_(MermaidOriginsModAttributes.IS_A_MERMAID.get())
				? _livingEntity0.m_21051_(MermaidOriginsModAttributes.IS_A_MERMAID.get()).m_22115_()
				: 0) == 1)
				&& (entity.getPersistentData().m_128459_("IsInWaterTick") == 3))) {
			// A WaterVision value other than 1 or 2 keeps both f_19608_ and f_19611_.
			if (!(((entity.getPersistentData().m_128459_("WaterVision") == 1) || (entity.getPersistentData().m_128459_("WaterVision") == 2)))) {
				// An effect with 70 ticks or less left, or absent and read as 0, is renewed to
				// 159, while a duration of -1 is left alone. Example: 159 falls by 20 per pass to
				// 139, 119, 99 and 79, and then 59 triggers renewal, so the effect does not run
				// out while the conditions hold.
				if (((entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MobEffects.f_19608_) ? _livEnt.m_21124_(MobEffects.f_19608_).m_19557_() : 0) <= 70)
						&& ((entity instanceof LivingEntity _livEnt1 && _livEnt1.m_21023_(MobEffects.f_19608_) ? _livEnt1.m_21124_(MobEffects.f_19608_).m_19557_() : 0) != -1)) {
					// Renewing f_19608_ also renews f_19611_ here. The constructor's two false
					// flags mark each effect as not ambient and not visible.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 159, 0, (false), (false)));
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 159, 0, (false), (false)));
				}
				// f_19611_ also has its own check, so it is topped up even when f_19608_ still has
				// more than 70 ticks.
				if ((((entity instanceof LivingEntity _livEnt2 && _livEnt2.m_21023_(MobEffects.f_19611_) ? _livEnt2.m_21124_(MobEffects.f_19611_).m_19557_() : 0) <= 70)
						&& ((entity instanceof LivingEntity _livEnt3 && _livEnt3.m_21023_(MobEffects.f_19611_) ? _livEnt3.m_21124_(MobEffects.f_19611_).m_19557_() : 0) != -1)))
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 159, 0, (false), (false)));
			}
			// WaterVision 2 keeps only f_19608_, with the same 70-tick threshold.
			if ((entity.getPersistentData().m_128459_("WaterVision") == 2)) {
				if (((entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MobEffects.f_19608_) ? _livEnt.m_21124_(MobEffects.f_19608_).m_19557_() : 0) <= 70)
						&& ((entity instanceof LivingEntity _livEnt1 && _livEnt1.m_21023_(MobEffects.f_19608_) ? _livEnt1.m_21124_(MobEffects.f_19608_).m_19557_() : 0) != -1))
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 159, 0, (false), (false)));
			}
			// WaterVision 1 keeps f_19592_ instead, with the same threshold and duration.
			if ((entity.getPersistentData().m_128459_("WaterVision") == 1)) {
				if (((entity instanceof LivingEntity _livEnt2 && _livEnt2.m_21023_(MobEffects.f_19592_) ? _livEnt2.m_21124_(MobEffects.f_19592_).m_19557_() : 0) <= 70)
						&& ((entity instanceof LivingEntity _livEnt3 && _livEnt3.m_21023_(MobEffects.f_19592_) ? _livEnt3.m_21124_(MobEffects.f_19592_).m_19557_() : 0) != -1))
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19592_, 159, 0, (false), (false)));
			}
		}
	}
}

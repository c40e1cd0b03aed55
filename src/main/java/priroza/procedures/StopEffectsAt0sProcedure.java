/*
 * At the end of each player tick, removes f_19608_, f_19611_ and f_19592_ from a living entity
 * once that effect's remaining duration reads 0 or 1. Each effect is tested and removed on its
 * own, so one reaching its end does not affect the others.
 */
package priroza.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class StopEffectsAt0sProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player);
		}
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// The two tests together accept only 0 or 1. A duration of -1 fails the second test, so
		// that effect is kept. An absent effect also reads 0, so the removal call is still made
		// every tick an entity lacks it.
		if ((entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MobEffects.f_19608_) ? _livEnt.m_21124_(MobEffects.f_19608_).m_19557_() : 0) <= 1
				&& (entity instanceof LivingEntity _livEnt1 && _livEnt1.m_21023_(MobEffects.f_19608_) ? _livEnt1.m_21124_(MobEffects.f_19608_).m_19557_() : 0) > -1) {
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(MobEffects.f_19608_);
		}
		// Same 0-or-1 test for f_19611_, and below for f_19592_.
		if ((entity instanceof LivingEntity _livEnt2 && _livEnt2.m_21023_(MobEffects.f_19611_) ? _livEnt2.m_21124_(MobEffects.f_19611_).m_19557_() : 0) <= 1
				&& (entity instanceof LivingEntity _livEnt3 && _livEnt3.m_21023_(MobEffects.f_19611_) ? _livEnt3.m_21124_(MobEffects.f_19611_).m_19557_() : 0) > -1) {
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(MobEffects.f_19611_);
		}
		if ((entity instanceof LivingEntity _livEnt4 && _livEnt4.m_21023_(MobEffects.f_19592_) ? _livEnt4.m_21124_(MobEffects.f_19592_).m_19557_() : 0) <= 1
				&& (entity instanceof LivingEntity _livEnt5 && _livEnt5.m_21023_(MobEffects.f_19592_) ? _livEnt5.m_21124_(MobEffects.f_19592_).m_19557_() : 0) > -1) {
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(MobEffects.f_19592_);
		}
	}
}

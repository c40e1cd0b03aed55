/*
 * At the end of each player tick, for an entity whose IS_A_MERMAID value is 1 and whose
 * IsInWaterTick has settled at 3, keeps up to two potion effects running, chosen by the
 * WaterVision value in persistent data. Each effect is applied for 139 ticks at amplifier 0 with
 * ambient and visible false, and renewed once its remaining duration reads 50 or less. For
 * example, an effect applied at 139 is renewed 89 ticks later, so it never runs out while the
 * conditions hold. An absent effect reads 0 and so counts as due.
 */
package priroza.procedures;

import javax.annotation.Nullable;

import priroza.init.MermaidOriginsModAttributes;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class PlayerOptionalEffectsProcedure {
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
		if ((entity instanceof LivingEntity _livingEntity0 && _livingEntity0.m_21204_().m_22171_(MermaidOriginsModAttributes.IS_A_MERMAID.get())
				? _livingEntity0.m_21051_(MermaidOriginsModAttributes.IS_A_MERMAID.get()).m_22115_()
				: 0) == 1 && entity.getPersistentData().m_128459_("IsInWaterTick") == 3) {
			// Any WaterVision value other than 1 or 2 gives both f_19608_ and f_19611_.
			if (entity.getPersistentData().m_128459_("WaterVision") != 1 && entity.getPersistentData().m_128459_("WaterVision") != 2) {
				// Skipped while f_19608_ reads -1; otherwise both effects are renewed together
				// once f_19608_ drops to 50.
				if ((entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MobEffects.f_19608_) ? _livEnt.m_21124_(MobEffects.f_19608_).m_19557_() : 0) <= 50
						&& (entity instanceof LivingEntity _livEnt1 && _livEnt1.m_21023_(MobEffects.f_19608_) ? _livEnt1.m_21124_(MobEffects.f_19608_).m_19557_() : 0) != -1) {
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 139, 0, false, false));
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 139, 0, false, false));
				}
				// f_19611_ is also checked on its own, so it is renewed even while f_19608_ has
				// more than 50 ticks left or reads -1.
				if ((entity instanceof LivingEntity _livEnt2 && _livEnt2.m_21023_(MobEffects.f_19611_) ? _livEnt2.m_21124_(MobEffects.f_19611_).m_19557_() : 0) <= 50) {
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 139, 0, false, false));
				}
			}
			// WaterVision 2 keeps only f_19608_.
			if (entity.getPersistentData().m_128459_("WaterVision") == 2) {
				if ((entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MobEffects.f_19608_) ? _livEnt.m_21124_(MobEffects.f_19608_).m_19557_() : 0) <= 50) {
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 139, 0, false, false));
				}
			}
			// WaterVision 1 keeps only f_19592_.
			if (entity.getPersistentData().m_128459_("WaterVision") == 1) {
				if ((entity instanceof LivingEntity _livEnt1 && _livEnt1.m_21023_(MobEffects.f_19592_) ? _livEnt1.m_21124_(MobEffects.f_19592_).m_19557_() : 0) <= 50) {
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19592_, 139, 0, false, false));
				}
			}
		}
	}
}

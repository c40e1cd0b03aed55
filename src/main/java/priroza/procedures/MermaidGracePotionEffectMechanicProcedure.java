/*
 * Run at the end of each player tick, writes only the values 0 or 1 into an entity's MERMAID_SINK
 * attribute, and in one case changes its motion. One rule set applies to entities with the
 * MERMAID_GRACE effect or an IS_A_MERMAID value of exactly 1.0; every other entity takes the
 * fallback branch, which turns a sink of 0 back into 1, so only the first group can keep 0.
 * Attribute values come from m_22115_ after m_22171_ confirms the attribute exists and count as 0
 * when it does not. Writes through m_22100_ happen only when the attribute exists and the current
 * value differs, so a settled state causes no change.
 */
package priroza.procedures;

import javax.annotation.Nullable;

import priroza.init.MermaidOriginsModAttributes;
import priroza.init.MermaidOriginsModMobEffects;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class MermaidGracePotionEffectMechanicProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player);
		}
	}

	/**
	 * Public entry for callers without an event; it passes null, which the body never reads.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// Either condition alone selects this branch; an entity lacking IS_A_MERMAID reads 0 there
		// and needs the effect instead.
		if (((entity instanceof LivingEntity _livEnt0 && _livEnt0.m_21023_(MermaidOriginsModMobEffects.MERMAID_GRACE.get()))
				|| (entity instanceof LivingEntity _livEnt1 && _livEnt1.m_21204_().m_22171_(MermaidOriginsModAttributes.IS_A_MERMAID.get())
						? _livEnt1.m_21051_(MermaidOriginsModAttributes.IS_A_MERMAID.get()).m_22115_()
						: 0) == 1.0)) {
			// While m_20069_ is false, a sink value of 0 is set to 1.
			if (!entity.m_20069_()
					&& (entity instanceof LivingEntity _livingEntity3 && _livingEntity3.m_21204_().m_22171_(MermaidOriginsModAttributes.MERMAID_SINK.get())
							? _livingEntity3.m_21051_(MermaidOriginsModAttributes.MERMAID_SINK.get()).m_22115_()
							: 0) == 0
					&& entity instanceof LivingEntity _livingEntity4 && _livingEntity4.m_21204_().m_22171_(MermaidOriginsModAttributes.MERMAID_SINK.get()))
				_livingEntity4.m_21051_(MermaidOriginsModAttributes.MERMAID_SINK.get()).m_22100_(1);
			if (entity.m_20069_()) {
				if (entity.m_6069_() && !entity.m_6144_()) {
					// With m_6069_ true and m_6144_ false, the sign of the m_7098_ component of
					// m_20184_ picks the value: positive clears sink to 0, negative sets it to 1,
					// and exactly 0 leaves it alone.
					if (entity.m_20184_().m_7098_() > 0) {
						if ((entity instanceof LivingEntity _livingEntity9 && _livingEntity9.m_21204_().m_22171_(MermaidOriginsModAttributes.MERMAID_SINK.get())
								? _livingEntity9.m_21051_(MermaidOriginsModAttributes.MERMAID_SINK.get()).m_22115_()
								: 0) == 1
								&& entity instanceof LivingEntity _livingEntity10 && _livingEntity10.m_21204_().m_22171_(MermaidOriginsModAttributes.MERMAID_SINK.get()))
							_livingEntity10.m_21051_(MermaidOriginsModAttributes.MERMAID_SINK.get()).m_22100_(0);
					} else if (entity.m_20184_().m_7098_() < 0) {
						if ((entity instanceof LivingEntity _livingEntity12 && _livingEntity12.m_21204_().m_22171_(MermaidOriginsModAttributes.MERMAID_SINK.get())
								? _livingEntity12.m_21051_(MermaidOriginsModAttributes.MERMAID_SINK.get()).m_22115_()
								: 0) == 0
								&& entity instanceof LivingEntity _livingEntity13 && _livingEntity13.m_21204_().m_22171_(MermaidOriginsModAttributes.MERMAID_SINK.get()))
							_livingEntity13.m_21051_(MermaidOriginsModAttributes.MERMAID_SINK.get()).m_22100_(1);
					}
				}
				// Sets 1 whatever the m_7098_ sign; the branch above needs m_6144_ false, so the
				// two never both act in one tick.
				if (entity.m_6144_()) {
					if ((entity instanceof LivingEntity _livingEntity15 && _livingEntity15.m_21204_().m_22171_(MermaidOriginsModAttributes.MERMAID_SINK.get())
							? _livingEntity15.m_21051_(MermaidOriginsModAttributes.MERMAID_SINK.get()).m_22115_()
							: 0) == 0
							&& entity instanceof LivingEntity _livingEntity16 && _livingEntity16.m_21204_().m_22171_(MermaidOriginsModAttributes.MERMAID_SINK.get()))
						_livingEntity16.m_21051_(MermaidOriginsModAttributes.MERMAID_SINK.get()).m_22100_(1);
				}
			}
			// Stop downward drift while floating in water without sinking
			if (!entity.m_6069_()) {
				if (entity.m_20069_() && (entity instanceof LivingEntity _livingEntity19 && _livingEntity19.m_21204_().m_22171_(MermaidOriginsModAttributes.MERMAID_SINK.get())
						? _livingEntity19.m_21051_(MermaidOriginsModAttributes.MERMAID_SINK.get()).m_22115_()
						: 0) == 0
						&& entity.m_20184_().m_7098_() < 0) {
					// Only the m_7098_ component becomes 0, while m_7096_ and m_7094_ are kept
					// from m_20184_; for example (0.2, -0.08, 0.1) becomes (0.2, 0, 0.1).
					entity.m_20256_(new Vec3(entity.m_20184_().m_7096_(), 0, entity.m_20184_().m_7094_()));
				}
			}
		} else if ((!(entity instanceof LivingEntity _livEnt24 && _livEnt24.m_21023_(MermaidOriginsModMobEffects.MERMAID_GRACE.get()))
				&& (entity instanceof LivingEntity _livingEntity25 && _livingEntity25.m_21204_().m_22171_(MermaidOriginsModAttributes.IS_A_MERMAID.get())
						? _livingEntity25.m_21051_(MermaidOriginsModAttributes.IS_A_MERMAID.get()).m_22115_()
						: 0) != 1
				&& (entity instanceof LivingEntity _livingEntity26 && _livingEntity26.m_21204_().m_22171_(MermaidOriginsModAttributes.MERMAID_SINK.get())
						? _livingEntity26.m_21051_(MermaidOriginsModAttributes.MERMAID_SINK.get()).m_22115_()
						: 0) == 0
				&& entity instanceof LivingEntity _livingEntity27 && _livingEntity27.m_21204_().m_22171_(MermaidOriginsModAttributes.MERMAID_SINK.get())))
			_livingEntity27.m_21051_(MermaidOriginsModAttributes.MERMAID_SINK.get()).m_22100_(1);
	}
}

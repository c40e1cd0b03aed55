/*
 * The MERMAID_SINK attribute value is set from 1 back to 0 when m_20069_ is true and both m_6144_
 * and m_6069_ are false. Any other state leaves the attribute as it is.
 */
package priroza.procedures;

import priroza.init.MermaidOriginsModAttributes;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class SinkAscending {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((entity.m_20069_()) && !(entity.m_6144_()) && !(entity.m_6069_())) {
			// The value is read from the same attribute instance that m_22100_ then sets to 0.
			// After that the == 1 test fails until something sets it to 1 again.
			if (((entity instanceof LivingEntity _livingEntity3 && _livingEntity3.m_21204_().m_22171_(MermaidOriginsModAttributes.MERMAID_SINK.get())
					? _livingEntity3.m_21051_(MermaidOriginsModAttributes.MERMAID_SINK.get()).m_22115_()
					: 0) == 1)
					&& (entity instanceof LivingEntity _livingEntity4 && _livingEntity4.m_21204_().m_22171_(MermaidOriginsModAttributes.MERMAID_SINK.get())))
				_livingEntity4.m_21051_(MermaidOriginsModAttributes.MERMAID_SINK.get()).m_22100_(0);
		}
	}
}

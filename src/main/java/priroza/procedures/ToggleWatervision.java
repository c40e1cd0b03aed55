/*
 * Cycles the WaterVision value in an entity's persistent data through 0, 1 and 2 when its
 * IS_A_MERMAID attribute reads 1. When the attribute reads 0, it resets the value to 0 and shows
 * an error title. Each call first plays a click sound, then reports the new state in an actionbar
 * title. Sound and titles are commands dispatched through the entity's server under a permission
 * level 4 source executed as the entity, and they are sent only when m_5776_ on its level is false
 * and a server is present. Non-living entities and those without the attribute read as 0.
 */
package priroza.procedures;

import priroza.init.MermaidOriginsModAttributes;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class ToggleWatervision {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The sound plays before the attribute is read, so the error path also produces it.
		if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null)
			entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.m_9236_() instanceof ServerLevel _serverlevel ? _serverlevel : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity), "playsound minecraft:ui.button.click master @s ~ ~ ~ 0.4 1 0");
		// The attribute is compared with exactly 1, so attribute values other than 0 and 1 skip
		// both branches.
		if ((((entity instanceof LivingEntity _livEnt && _livEnt.m_21204_().m_22171_(MermaidOriginsModAttributes.IS_A_MERMAID.get())) ? _livEnt.m_21051_(MermaidOriginsModAttributes.IS_A_MERMAID.get()).m_22115_() : 0) == 1)) {
			// The cycle runs 0 to 1 to 2 and back to 0: a 1 is shown with the "underwater" key, a
			// 2 with "disabled", and a 0 with "default". Stored values outside 0..2 match no
			// branch and stay unchanged with no title.
			if ((entity.getPersistentData().m_128459_("WaterVision")) == 0) {
				{
					entity.getPersistentData().m_128347_("WaterVision", 1);
				}
				if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null)
					entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.m_9236_() instanceof ServerLevel _serverlevel ? _serverlevel : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity), "title @s actionbar [\"\",{\"translate\":\"toggle.watervision.text.01\"},{\"translate\":\"toggle.watervision.text.underwater\",\"color\":\"gold\"}]");
			} else if ((entity.getPersistentData().m_128459_("WaterVision")) == 1) {
				{
					// This is the second step of the cycle; it moves to 2 only from exactly 1.
					entity.getPersistentData().m_128347_("WaterVision", 2);
				}
				if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null)
					entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.m_9236_() instanceof ServerLevel _serverlevel ? _serverlevel : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity), "title @s actionbar [\"\",{\"translate\":\"toggle.watervision.text.01\"},{\"translate\":\"toggle.watervision.text.disabled\",\"color\":\"red\"}]");
			} else if ((entity.getPersistentData().m_128459_("WaterVision")) == 2) {
				{
					// Wrapping back to 0 closes the cycle, so three calls in a row return the
					// value to where it started.
					entity.getPersistentData().m_128347_("WaterVision", 0);
				}
				if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null)
					entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.m_9236_() instanceof ServerLevel _serverlevel ? _serverlevel : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity), "title @s actionbar [\"\",{\"translate\":\"toggle.watervision.text.01\"},{\"translate\":\"toggle.watervision.text.default\",\"color\":\"green\"}]");
			}
		}
		// The same attribute read as above; a value of 0 here covers non-mermaids, entities
		// without the attribute, and non-living entities.
		if ((((entity instanceof LivingEntity _livEnt && _livEnt.m_21204_().m_22171_(MermaidOriginsModAttributes.IS_A_MERMAID.get())) ? _livEnt.m_21051_(MermaidOriginsModAttributes.IS_A_MERMAID.get()).m_22115_() : 0) == 0)) {
			// Writes only when the value differs from 0. The error title below is sent regardless,
			// so a non-mermaid sees it on each call while a server is present.
			if (!((entity.getPersistentData().m_128459_("WaterVision")) == 0)) {
				{
					entity.getPersistentData().m_128347_("WaterVision", 0);
				}
			}
			// The title pairs the error key with the "forcibly.default" key, reporting that the
			// value was put back to 0.
			if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null)
				entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.m_9236_() instanceof ServerLevel _serverlevel ? _serverlevel : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity), "title @s actionbar [\"\",{\"translate\":\"toggle.watervision.text.01\"},{\"translate\":\"toggle.watervision.text.error\",\"color\":\"red\"},{\"translate\":\"toggle.watervision.text.forcibly.default\",\"color\":\"gold\"}]");
		}
	}
}

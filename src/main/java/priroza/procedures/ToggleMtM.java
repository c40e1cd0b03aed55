/*
 * Handles one toggle request from an entity. It plays a click sound to the entity, then flips the
 * MTMEffect value in its persistent data between 0 and 1 while the
 * MERMAID_MOUTH_TO_MOUTH_BREATHING game rule is on, showing an actionbar title for the new state.
 * While the rule is off, it shows an error title instead and forces a stored 1 back to 0. Every
 * sound and title is a command dispatched through the entity's server, using a permission level 4
 * source executed as the entity. These commands are sent only when m_5776_ on the entity's level
 * is false and a server is present.
 */
package priroza.procedures;

import priroza.init.MermaidOriginsModGameRules;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class ToggleMtM {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The sound plays before the rule is checked, so it is heard even when the toggle is
		// refused.
		if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null)
			entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.m_9236_() instanceof ServerLevel _serverlevel ? _serverlevel : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity), "playsound minecraft:ui.button.click master @s ~ ~ ~ 0.4 1 0");
		if (world.m_6106_().m_5470_().m_46207_(MermaidOriginsModGameRules.MERMAID_MOUTH_TO_MOUTH_BREATHING)) {
			// Values other than 0 and 1 match neither branch, so they stay unchanged and no title
			// is shown.
			if ((entity.getPersistentData().m_128459_("MTMEffect")) == 0) {
				{
					// Storing 1 is paired with the "disabled" translation key, so in this toggle a
					// 1 is reported as disabled.
					entity.getPersistentData().m_128347_("MTMEffect", 1);
				}
				if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null)
					entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.m_9236_() instanceof ServerLevel _serverlevel ? _serverlevel : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity), "title @s actionbar [\"\",{\"translate\":\"toggle.mtm.text.01\"},{\"translate\":\"toggle.mtm.text.disabled\",\"color\":\"red\"}]");
			} else if ((entity.getPersistentData().m_128459_("MTMEffect")) == 1) {
				{
					// Example: a stored 1 becomes 0 and shows the "enabled" key; the next call
					// turns 0 into 1 and shows "disabled".
					entity.getPersistentData().m_128347_("MTMEffect", 0);
				}
				if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null)
					entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.m_9236_() instanceof ServerLevel _serverlevel ? _serverlevel : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity), "title @s actionbar [\"\",{\"translate\":\"toggle.mtm.text.01\"},{\"translate\":\"toggle.mtm.text.enabled\",\"color\":\"green\"}]");
			}
		}
		// This is a separate check of the same rule instead of an else branch, and it covers the
		// refused case.
		if (!(world.m_6106_().m_5470_().m_46207_(MermaidOriginsModGameRules.MERMAID_MOUTH_TO_MOUTH_BREATHING))) {
			if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null)
				entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.m_9236_() instanceof ServerLevel _serverlevel ? _serverlevel : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity), "title @s actionbar [\"\",{\"translate\":\"toggle.mtm.text.01\"},{\"translate\":\"toggle.mtm.text.error\",\"color\":\"red\"}]");
			// Only a stored 1 is reset, so while the rule is off, any other value is left as it
			// is.
			if ((entity.getPersistentData().m_128459_("MTMEffect")) == 1) {
				{
					entity.getPersistentData().m_128347_("MTMEffect", 0);
				}
			}
		}
	}
}

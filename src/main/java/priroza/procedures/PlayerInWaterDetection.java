/*
 * At the end of every player tick, two persistent-data counters are moved through the same small
 * state machine. IsInWaterTick follows m_20072_ and IsUnderWaterTick follows m_5842_. Other
 * procedures read the value 3 as "inside" and -2 or below as "just left", so this order of steps
 * decides when they act.
 */
package priroza.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class PlayerInWaterDetection {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Only the END phase is handled, so each player tick moves the counters once.
		if (event.phase == TickEvent.Phase.END) {
			execute(event.player);
		}
	}

	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// counters step 1..3 after entering the water and -1..-3 after leaving it
		if ((entity.m_20072_()) && ((entity.getPersistentData().m_128459_("IsInWaterTick") == -3))) {
			entity.getPersistentData().m_128347_("IsInWaterTick", 1);
		}
		if (((entity.getPersistentData().m_128459_("IsInWaterTick") >= 1) && (entity.getPersistentData().m_128459_("IsInWaterTick") <= 2))) {
			entity.getPersistentData().m_128347_("IsInWaterTick", (entity.getPersistentData().m_128459_("IsInWaterTick") + 1));
		}
		// Leaving from 3 sets -1, which the next step lowers to -2 at once, and the following tick
		// gives -3. A value that matches none of these tests, such as 0, is left unchanged.
		if (!(entity.m_20072_()) && ((entity.getPersistentData().m_128459_("IsInWaterTick") == 3))) {
			entity.getPersistentData().m_128347_("IsInWaterTick", -1);
		}
		if (((entity.getPersistentData().m_128459_("IsInWaterTick") <= -1) && (entity.getPersistentData().m_128459_("IsInWaterTick") >= -2))) {
			entity.getPersistentData().m_128347_("IsInWaterTick", (entity.getPersistentData().m_128459_("IsInWaterTick") - 1));
		}
		// Same machine for IsUnderWaterTick, driven by m_5842_: -3 to 1 and up to 3 while true, 3
		// to -1 and down to -3 once false.
		if ((entity.m_5842_()) && ((entity.getPersistentData().m_128459_("IsUnderWaterTick") == -3))) {
			entity.getPersistentData().m_128347_("IsUnderWaterTick", 1);
		}
		if (((entity.getPersistentData().m_128459_("IsUnderWaterTick") >= 1) && (entity.getPersistentData().m_128459_("IsUnderWaterTick") <= 2))) {
			entity.getPersistentData().m_128347_("IsUnderWaterTick", (entity.getPersistentData().m_128459_("IsUnderWaterTick") + 1));
		}
		if (!(entity.m_5842_()) && ((entity.getPersistentData().m_128459_("IsUnderWaterTick") == 3))) {
			entity.getPersistentData().m_128347_("IsUnderWaterTick", -1);
		}
		if (((entity.getPersistentData().m_128459_("IsUnderWaterTick") <= -1) && (entity.getPersistentData().m_128459_("IsUnderWaterTick") >= -2))) {
			entity.getPersistentData().m_128347_("IsUnderWaterTick", (entity.getPersistentData().m_128459_("IsUnderWaterTick") - 1));
		}
	}
}

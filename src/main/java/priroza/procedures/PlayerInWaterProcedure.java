/*
 * At the end of each player tick, advances two counters in the entity's persistent data,
 * IsInWaterTick driven by m_20072_ and IsUnderWaterTick driven by m_5842_, then issues up to four
 * commands through the server's command dispatcher: a rare scale drop, a cleanup of scales left
 * far from players, and two that set the is_a_mermaid attribute from the priroza:is_a_mermaid
 * predicate. Each counter settles at 3 while its condition holds and at -3 after it stops, and
 * PlayerOptionalEffectsProcedure reads IsInWaterTick == 3. Commands run only when m_5776_ is false
 * and m_20194_ is non-null, sourced at the entity with permission level 4.
 */
package priroza.procedures;

import javax.annotation.Nullable;

import priroza.init.MermaidOriginsModAttributes;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class PlayerInWaterProcedure {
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
		// Step the in-water transition counter (1..3 entering, -1..-3 leaving)
		if (entity.m_20072_() && (entity.getPersistentData().m_128459_("IsInWaterTick") == -3 || entity.getPersistentData().m_128459_("IsInWaterTick") == 0)) {
			// Entering starts only from 0 or the settled -3; from -1 or -2 the leaving sequence
			// finishes first.
			entity.getPersistentData().m_128347_("IsInWaterTick", 1);
		}
		// Steps run in order, so one tick can move twice: from 0 with m_20072_ true this tick
		// gives 0 → 1 → 2, the next gives 3, and 3 then holds because none of the four steps
		// changes it.
		if (entity.getPersistentData().m_128459_("IsInWaterTick") >= 1 && entity.getPersistentData().m_128459_("IsInWaterTick") <= 2) {
			entity.getPersistentData().m_128347_("IsInWaterTick", (entity.getPersistentData().m_128459_("IsInWaterTick") + 1));
		}
		// Leaving gives 3 → -1 → -2 in one tick and -3 on the next; -3 holds until m_20072_ is
		// true again. A value of 2 with m_20072_ already false passes through 3 and ends at -2 in
		// the same tick.
		if (!entity.m_20072_() && entity.getPersistentData().m_128459_("IsInWaterTick") == 3) {
			entity.getPersistentData().m_128347_("IsInWaterTick", -1);
		}
		if (entity.getPersistentData().m_128459_("IsInWaterTick") <= -1 && entity.getPersistentData().m_128459_("IsInWaterTick") >= -2) {
			entity.getPersistentData().m_128347_("IsInWaterTick", (entity.getPersistentData().m_128459_("IsInWaterTick") - 1));
		}
		// Same counter for being under water
		if (entity.m_5842_() && (entity.getPersistentData().m_128459_("IsUnderWaterTick") == -3 || entity.getPersistentData().m_128459_("IsUnderWaterTick") == 0)) {
			// Same steps and trace as the counter above, with m_5842_ in place of m_20072_.
			entity.getPersistentData().m_128347_("IsUnderWaterTick", 1);
		}
		if (entity.getPersistentData().m_128459_("IsUnderWaterTick") >= 1 && entity.getPersistentData().m_128459_("IsUnderWaterTick") <= 2) {
			entity.getPersistentData().m_128347_("IsUnderWaterTick", (entity.getPersistentData().m_128459_("IsUnderWaterTick") + 1));
		}
		if (!entity.m_5842_() && entity.getPersistentData().m_128459_("IsUnderWaterTick") == 3) {
			entity.getPersistentData().m_128347_("IsUnderWaterTick", -1);
		}
		if (entity.getPersistentData().m_128459_("IsUnderWaterTick") <= -1 && entity.getPersistentData().m_128459_("IsUnderWaterTick") >= -2) {
			entity.getPersistentData().m_128347_("IsUnderWaterTick", (entity.getPersistentData().m_128459_("IsUnderWaterTick") - 1));
		}
		// Rarely drop a mermaid scale while a mermaid is in water
		if ((entity instanceof LivingEntity _livingEntity28 && _livingEntity28.m_21204_().m_22171_(MermaidOriginsModAttributes.IS_A_MERMAID.get())
				? _livingEntity28.m_21051_(MermaidOriginsModAttributes.IS_A_MERMAID.get()).m_22115_()
				: 0) == 1 && entity.m_20069_() && Math.random() <= 0.00006) {
			// Reached only with IS_A_MERMAID at 1, m_20069_ true and Math.random() at or below
			// 0.00006, about one chance in 16,667 per tick.
			if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null) {
				// The Lifespan of 5999 on the summoned item is what the cleanup selector below
				// matches to find these scales.
				entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(),
						entity.m_9236_() instanceof ServerLevel _servLevel ? _servLevel : null, 4, entity.m_7755_().getString(), entity.m_5446_(),
						entity.m_9236_().m_7654_(), entity),
						"summon minecraft:item ^ ^ ^-0.15 {Lifespan:5999,PickupDelay:60s,Motion:[0.0,0.15,0.0],Item:{id:\"priroza:mermaid_scale\",Count:1b}}");
			}
		}
		// Remove dropped scales that have no player nearby
		if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null) {
			// Runs every tick for every player and kills each item with that Lifespan and the
			// mermaid_scale id that has no player within 96 blocks.
			entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(),
					entity.m_9236_() instanceof ServerLevel _servLevel ? _servLevel : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity),
					"execute as @e[type=minecraft:item,nbt={Lifespan:5999,Item:{id:\"priroza:mermaid_scale\"}}] at @s unless entity @p[distance=..96] run kill @s");
		}
		// Keep the is_a_mermaid attribute in sync with the predicate
		if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null) {
			// The nbt guard skips the command when Base is already 1.0, so the attribute is
			// written only when it changes.
			entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(),
					entity.m_9236_() instanceof ServerLevel _servLevel ? _servLevel : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity),
					"execute as @s at @s if predicate priroza:is_a_mermaid unless entity @s[nbt={Attributes:[{Base:1.0d,Name:\"priroza:is_a_mermaid\"}]}] run attribute @s priroza:is_a_mermaid base set 1");
		}
		if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null) {
			// Mirror of the command above: sets Base to 0 when the predicate fails and Base is not
			// already 0.0.
			entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(),
					entity.m_9236_() instanceof ServerLevel _servLevel ? _servLevel : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity),
					"execute as @s at @s unless predicate priroza:is_a_mermaid unless entity @s[nbt={Attributes:[{Base:0.0d,Name:\"priroza:is_a_mermaid\"}]}] run attribute @s priroza:is_a_mermaid base set 0");
		}
	}
}

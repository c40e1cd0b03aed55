/*
 * Runs once per player tick and keeps the base value of the MERMAID_SINK attribute as a 0/1
 * switch, based on the player's state, the MERMAID_GRACE effect and the IS_A_MERMAID attribute; in
 * one case it also clears the y component of motion. Every read treats a missing attribute as 0.0,
 * and every write is skipped when the attribute is missing, so entities without MERMAID_SINK keep
 * no switch at all.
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
public class MermaidGracePotionEffectFeature {
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase is handled, so the logic runs once per player per tick instead of
        // twice.
        if (event.phase == TickEvent.Phase.END) {
            execute(event, event.player);
        }
    }
    /**
     * Entry point for callers without an event; the event argument plays no part in the checks.
     */
    public static void execute(Entity entity) {
        execute(null, entity);
    }

    private static void execute(@Nullable Event event, Entity entity) {
        if (entity == null) return;
        // First case: when m_21255_() holds for a living entity, or m_20159_() holds, the switch
        // is forced on.
        if ((entity instanceof LivingEntity livingA && livingA.m_21255_()) || entity.m_20159_()) {
            // Any nonzero MERMAID_SINK value is left as it is; only a 0, or a missing attribute
            // read as 0.0, goes on to the write.
            if (((entity instanceof LivingEntity livingB && livingB.m_21204_().m_22171_(MermaidOriginsModAttributes.MERMAID_SINK.get()))
                    ? livingB.m_21051_(MermaidOriginsModAttributes.MERMAID_SINK.get()).m_22115_()
                    : 0.0) != 0) return;
            if (entity instanceof LivingEntity livingC && livingC.m_21204_().m_22171_(MermaidOriginsModAttributes.MERMAID_SINK.get()))
                livingC.m_21051_(MermaidOriginsModAttributes.MERMAID_SINK.get()).m_22100_(1);
        } else {
            if ((entity instanceof LivingEntity livingD && livingD.m_21255_()) || entity.m_20159_()) return;
            // Mermaid case: the entity has the MERMAID_GRACE effect or an IS_A_MERMAID value of
            // exactly 1, so any other value, such as 0.5, counts as not a mermaid.
            if ((entity instanceof LivingEntity livingE && livingE.m_21023_(MermaidOriginsModMobEffects.MERMAID_GRACE.get())) || ((entity instanceof LivingEntity livingF && livingF.m_21204_().m_22171_(MermaidOriginsModAttributes.IS_A_MERMAID.get()))
                    ? livingF.m_21051_(MermaidOriginsModAttributes.IS_A_MERMAID.get()).m_22115_()
                    : 0.0) == 1) {
                // Outside m_20069_() a zero switch is set to 1.
                if (!entity.m_20069_()) {
                    if (((entity instanceof LivingEntity livingG && livingG.m_21204_().m_22171_(MermaidOriginsModAttributes.MERMAID_SINK.get()))
                            ? livingG.m_21051_(MermaidOriginsModAttributes.MERMAID_SINK.get()).m_22115_()
                            : 0.0) == 0) {
                        if (entity instanceof LivingEntity livingH && livingH.m_21204_().m_22171_(MermaidOriginsModAttributes.MERMAID_SINK.get()))
                            livingH.m_21051_(MermaidOriginsModAttributes.MERMAID_SINK.get()).m_22100_(1);
                    }
                }
                if (entity.m_20069_()) {
                    // While m_6069_() holds and m_6144_() does not, the sign of
                    // m_20184_().m_7098_() drives the switch: a positive value turns 1 into 0, a
                    // negative value turns 0 into 1, and exactly 0 changes nothing.
                    if (entity.m_6069_() && !entity.m_6144_()) {
                        if (entity.m_20184_().m_7098_() > 0) {
                            if (((entity instanceof LivingEntity livingI && livingI.m_21204_().m_22171_(MermaidOriginsModAttributes.MERMAID_SINK.get()))
                                    ? livingI.m_21051_(MermaidOriginsModAttributes.MERMAID_SINK.get()).m_22115_()
                                    : 0.0) == 1) {
                                if (entity instanceof LivingEntity livingJ && livingJ.m_21204_().m_22171_(MermaidOriginsModAttributes.MERMAID_SINK.get()))
                                    livingJ.m_21051_(MermaidOriginsModAttributes.MERMAID_SINK.get()).m_22100_(0);
                            }
                        } else if (entity.m_20184_().m_7098_() < 0) {
                            if (((entity instanceof LivingEntity livingK && livingK.m_21204_().m_22171_(MermaidOriginsModAttributes.MERMAID_SINK.get()))
                                    ? livingK.m_21051_(MermaidOriginsModAttributes.MERMAID_SINK.get()).m_22115_()
                                    : 0.0) == 0) {
                                if (entity instanceof LivingEntity livingL && livingL.m_21204_().m_22171_(MermaidOriginsModAttributes.MERMAID_SINK.get()))
                                    livingL.m_21051_(MermaidOriginsModAttributes.MERMAID_SINK.get()).m_22100_(1);
                            }
                        }
                    }
                    // m_6144_() in water raises a zero switch to 1 whatever m_6069_() says.
                    if (entity.m_6144_()) {
                        if (((entity instanceof LivingEntity livingM && livingM.m_21204_().m_22171_(MermaidOriginsModAttributes.MERMAID_SINK.get()))
                                ? livingM.m_21051_(MermaidOriginsModAttributes.MERMAID_SINK.get()).m_22115_()
                                : 0.0) == 0) {
                            if (entity instanceof LivingEntity livingN && livingN.m_21204_().m_22171_(MermaidOriginsModAttributes.MERMAID_SINK.get()))
                                livingN.m_21051_(MermaidOriginsModAttributes.MERMAID_SINK.get()).m_22100_(1);
                        }
                    }
                }
                // When m_6069_() is false in water, the switch is 0 and m_20184_().m_7098_() is
                // not positive, the y motion is zeroed, so (0.1, -0.08, 0.0) becomes (0.1, 0,
                // 0.0). This runs after the writes above, so a switch just set to 1 skips this
                // step.
                if (!entity.m_6069_() && entity.m_20069_() && ((((entity instanceof LivingEntity livingO && livingO.m_21204_().m_22171_(MermaidOriginsModAttributes.MERMAID_SINK.get()))
                        ? livingO.m_21051_(MermaidOriginsModAttributes.MERMAID_SINK.get()).m_22115_()
                        : 0.0) == 0 && entity.m_20184_().m_7098_() <= 0))) {
                    entity.m_20256_(new Vec3(entity.m_20184_().m_7096_(), 0, entity.m_20184_().m_7094_()));
                }
            } else {
                // Neither the effect nor an IS_A_MERMAID value of 1 is present: a zero switch is
                // raised to 1, and any other value is kept.
                if (!((entity instanceof LivingEntity livingP && livingP.m_21023_(MermaidOriginsModMobEffects.MERMAID_GRACE.get()))
                        || ((entity instanceof LivingEntity livingQ && livingQ.m_21204_().m_22171_(MermaidOriginsModAttributes.IS_A_MERMAID.get()))
                        ? livingQ.m_21051_(MermaidOriginsModAttributes.IS_A_MERMAID.get()).m_22115_()
                        : 0.0) == 1)) {
                    if (((entity instanceof LivingEntity livingR && livingR.m_21204_().m_22171_(MermaidOriginsModAttributes.MERMAID_SINK.get()))
                            ? livingR.m_21051_(MermaidOriginsModAttributes.MERMAID_SINK.get()).m_22115_()
                            : 0.0) == 0) {
                        if (entity instanceof LivingEntity livingS && livingS.m_21204_().m_22171_(MermaidOriginsModAttributes.MERMAID_SINK.get()))
                            livingS.m_21051_(MermaidOriginsModAttributes.MERMAID_SINK.get()).m_22100_(1);
                    }
                }
            }
        }
    }
}

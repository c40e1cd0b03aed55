/*
 * Every 58 server ticks, this visits each player in every level the server yields. For three fixed
 * MobEffects, it removes the effect when the number read from it through m_19557_ is 0 or 1. A
 * player without the effect reads as 0, so the removal call is still made for it. onServerTick
 * owns the shared counter and sets the pace, the public execute adapts any entity to the private
 * worker, and the worker holds the three identical checks.
 */
package priroza.procedures;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class StopEffectsAt0s {

    /**
     * Counts END-phase server ticks since the last sweep. It is shared across all levels and reset
     * to 0 after each sweep, so between ticks it stays within 0..57.
     */
    private static int tickCounter = 0;

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Only the END phase counts, so each server tick advances the counter once instead of once
        // per phase.
        if (event.phase == TickEvent.Phase.END) {
            tickCounter++;

            // Example: starting from 0, the 58th END tick brings the counter to 58, which starts a
            // sweep and the reset below.
            if (tickCounter >= 58) {

                for (ServerLevel world : event.getServer().m_129785_()) {
                    for (Player entity : world.m_6907_()) {
                    	execute(entity);
                    }
                }

                // The reset happens only after every level has been visited; without it, every
                // later tick would sweep again once 58 is reached.
                tickCounter = 0;
            }
        }
    }



    public static void execute(Entity entity) {
        // Passes a null event; the worker never reads it.
        execute(null, entity);
    }

    private static void execute(@Nullable Event event, Entity entity) {
        if (entity == null)
            return;
        
// Both operands evaluate the same expression, so the test passes only for the values 0 and 1. A
// non-living entity, or one without the effect, yields 0 and still passes. Example: 5 fails, 1
// passes, 0 passes.
if (((entity instanceof LivingEntity _livEnt21 && _livEnt21.m_21023_(MobEffects.f_19608_)) ? _livEnt21.m_21124_(MobEffects.f_19608_).m_19557_() : 0) <= 1 && (((entity instanceof LivingEntity _livEnt22 && _livEnt22.m_21023_(MobEffects.f_19608_)) ? _livEnt22.m_21124_(MobEffects.f_19608_).m_19557_() : 0) > -1)) {
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(MobEffects.f_19608_);
		}
		// The same 0-or-1 test and removal, applied to a second effect.
		if (((entity instanceof LivingEntity _livEnt25 && _livEnt25.m_21023_(MobEffects.f_19611_)) ? _livEnt25.m_21124_(MobEffects.f_19611_).m_19557_() : 0) <= 1 && (((entity instanceof LivingEntity _livEnt26 && _livEnt26.m_21023_(MobEffects.f_19611_)) ? _livEnt26.m_21124_(MobEffects.f_19611_).m_19557_() : 0) > -1)) {
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(MobEffects.f_19611_);
		}
		// The same test and removal for the third effect; each effect is checked on its own, so
		// one removal does not affect the others.
		if (((entity instanceof LivingEntity _livEnt29 && _livEnt29.m_21023_(MobEffects.f_19592_)) ? _livEnt29.m_21124_(MobEffects.f_19592_).m_19557_() : 0) <= 1 && (((entity instanceof LivingEntity _livEnt30 && _livEnt30.m_21023_(MobEffects.f_19592_)) ? _livEnt30.m_21124_(MobEffects.f_19592_).m_19557_() : 0) > -1)) {
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(MobEffects.f_19592_);
		}
    }
}

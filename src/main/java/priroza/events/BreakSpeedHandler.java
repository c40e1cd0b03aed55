package priroza.events;

import priroza.init.MermaidOriginsModAttributes;
import priroza.init.MermaidOriginsModMobEffects;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/*
* BreakSpeedHandler.java
* Mermaid Origins Mod
* Handles the break speed.
*/
@Mod.EventBusSubscriber
public class BreakSpeedHandler {
    /**
     * Multiplies break speed by 5 for a mermaid (IS_A_MERMAID at 1 or more) or for anyone with
     * Mermaid Grace. Because && binds before ||, the effect qualifies on its own, without the
     * attribute.
     */
    @SubscribeEvent
    public static void onBreakSpeed(PlayerEvent.BreakSpeed event) {
        Player player = event.getEntity();

        // Players for whom m_7500_() is true keep the unmodified speed.
        if (player.m_7500_()) {
            return;
        }

        // If a player is a mermaid
        if (player.m_21204_().m_22171_(MermaidOriginsModAttributes.IS_A_MERMAID.get())
                && player.m_21051_(MermaidOriginsModAttributes.IS_A_MERMAID.get()).m_22115_() >= 1
                || player.m_21023_(MermaidOriginsModMobEffects.MERMAID_GRACE.get())) {

            // The stack at index 3 is read as the helmet. Both branches require !m_20096_(), so
            // neither applies while that call returns true.
            ItemStack helmet = player.m_150109_().m_36052_(3);

            // 1. Mermaid is not on land and wears a helmet with Aqua Affinity
            if (helmet.getEnchantmentLevel(Enchantments.f_44971_) > 0 && !player.m_20096_()) {
                // Calculate the boosted mining speed
                float originalSpeed = event.getNewSpeed();
                // Example: a speed of 1.2 becomes 6.0. Both branches use the same factor, so
                // changing only one makes them differ.
                float boostedSpeed = originalSpeed * 5.0F;
                event.setNewSpeed(boostedSpeed);
            }

            // 2. Mermaid is in the water
            else if (player.m_20072_() && !player.m_20096_()) {
                // Calculate the boosted mining speed
                float originalSpeed = event.getNewSpeed();
                float boostedSpeed = originalSpeed * 5.0F;
                event.setNewSpeed(boostedSpeed);
            }
        }
    }
}

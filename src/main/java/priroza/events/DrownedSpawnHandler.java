/*
 * Gives each Drowned that finishes spawning a small random chance to carry a Mermaid Scale in its
 * off hand, using one shared random source for every roll.
 */
package priroza.events;

import java.util.Random;

import priroza.init.MermaidOriginsModItems;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Drowned;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/*
* DrownedSpawnHandler.java
* Mermaid Origins Mod
* Handles drowned spawn event.
*/
@Mod.EventBusSubscriber
public class DrownedSpawnHandler {
    /**
     * One Random shared across all spawns, so rolls are not re-seeded per event.
     */
    private static final Random RANDOM = new Random();

    @SubscribeEvent
    public static void onDrownedSpawn(MobSpawnEvent.FinalizeSpawn event) {
        if (event.getEntity() instanceof Drowned) {
            Drowned drowned = (Drowned) event.getEntity();

            // nextFloat returns a value in [0, 1), so about 1 in 50 Drowned, or 2 percent, get the
            // scale.
            if (RANDOM.nextFloat() < 0.02) {
                ItemStack scale = new ItemStack(MermaidOriginsModItems.MERMAID_SCALE.get());
                // The scale goes into the OFFHAND slot first, and the 0 below is then set for that
                // same slot.
                drowned.m_8061_(EquipmentSlot.OFFHAND, scale);
                drowned.m_21409_(EquipmentSlot.OFFHAND, 0);
            }
        }
    }
}

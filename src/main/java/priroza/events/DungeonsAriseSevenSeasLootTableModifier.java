/*
 * Appends extra loot to five treasure chest tables from the dungeons_arise_seven_seas namespace
 * whenever the game loads them. A fixed map pairs each target table with a priroza table, and the
 * load handler looks up the loading table's name in it. On a match it adds one new pool that
 * points at the paired table, so the chest rolls its own pools and then the addition. Tables not
 * in the map pass through unchanged, and if those tables never load the handler does nothing.
 */
package priroza.events;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootTableReference;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/*
* DungeonsAriseSevenSeasLootTableModifier.java
* Mermaid Origins Mod
*
* Modify Dungeons Arise Seven Seas loot tables with custom mod loot tables.
*/
@Mod.EventBusSubscriber(modid = "priroza")
public class DungeonsAriseSevenSeasLootTableModifier {

    // Mapping of original loot table to custom additions
    private static final Map<ResourceLocation, ResourceLocation> CUSTOM_LOOT_TABLES = Map.of(
            new ResourceLocation("dungeons_arise_seven_seas", "chests/small_yacht/small_yacht_treasure"),
            new ResourceLocation("priroza", "chests/dungeons_arise_seven_seas/small_yacht/small_yacht_treasure_addition"),
            new ResourceLocation("dungeons_arise_seven_seas", "chests/corsair_corvette/corsair_corvette_treasure"),
            new ResourceLocation("priroza", "chests/dungeons_arise_seven_seas/corsair_corvette/corsair_corvette_treasure_addition"),
            new ResourceLocation("dungeons_arise_seven_seas", "chests/pirate_junk/pirate_junk_treasure"),
            new ResourceLocation("priroza", "chests/dungeons_arise_seven_seas/pirate_junk/pirate_junk_treasure_addition"),
            new ResourceLocation("dungeons_arise_seven_seas", "chests/unicorn_galleon/unicorn_galleon_treasure"),
            new ResourceLocation("priroza", "chests/dungeons_arise_seven_seas/unicorn_galleon/unicorn_galleon_treasure_addition"),
            new ResourceLocation("dungeons_arise_seven_seas", "chests/victory_frigate/victory_frigate_treasure"),
            new ResourceLocation("priroza", "chests/dungeons_arise_seven_seas/victory_frigate/victory_frigate_treasure_addition")
    );

    /**
     * Runs on the default Forge bus for every loot table load, not only for this mod's tables.
     */
    @SubscribeEvent
    public static void onLootTableLoad(LootTableLoadEvent event) {
        // Lookup needs an exact match of both namespace and path.
        ResourceLocation lootTableName = event.getName();
        // Map.of gives an immutable map and would throw at class load on a duplicate key, so each
        // of the five source tables maps to exactly one addition.
        if (CUSTOM_LOOT_TABLES.containsKey(lootTableName)) {
            // The loaded table is changed in place, which is why nothing is returned or set back
            // on the event.
            LootTable table = event.getTable();
            // For example, the small_yacht_treasure key yields the priroza
            // small_yacht_treasure_addition table, which becomes the single entry of the new pool.
            ResourceLocation customLootTable = CUSTOM_LOOT_TABLES.get(lootTableName);

            // Create a new pool referencing the custom loot table
            LootPool pool = LootPool.m_79043_()
                .m_79076_(LootTableReference.m_79776_(customLootTable))
                .m_79082_();

            // Add the pool to the loaded table
            table.addPool(pool);
        }
    }
}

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
* LootTableModifier.java
* Mermaid Origins Mod
*
* Modify vanilla loot tables with custom mod loot tables.
*/
@Mod.EventBusSubscriber(modid = "priroza")
public class LootTableModifier {

    // Mapping of original loot table to custom additions
    private static final Map<ResourceLocation, ResourceLocation> CUSTOM_LOOT_TABLES = Map.of(
            new ResourceLocation("minecraft", "chests/buried_treasure"),
            new ResourceLocation("priroza", "chests/buried_treasure_addition"),
            new ResourceLocation("minecraft", "chests/shipwreck_treasure"),
            new ResourceLocation("priroza", "chests/shipwreck_treasure_addition"),
            new ResourceLocation("minecraft", "entities/drowned"),
            new ResourceLocation("priroza", "entities/drowned_addition")
    );

    /**
     * Same pattern for buried treasure, shipwreck treasure and the Drowned entity table. One pool
     * referencing the matching priroza addition is appended, and the original pools are kept.
     */
    @SubscribeEvent
    public static void onLootTableLoad(LootTableLoadEvent event) {
        ResourceLocation lootTableName = event.getName();
        // Map.of throws on a duplicate key or null, and its overloads stop at ten pairs. Growing
        // past that needs Map.ofEntries.
        if (CUSTOM_LOOT_TABLES.containsKey(lootTableName)) {
            LootTable table = event.getTable();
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

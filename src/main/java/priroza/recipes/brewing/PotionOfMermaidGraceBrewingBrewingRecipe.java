/*
 * Adds a Forge brewing recipe that turns a bottled mermaid tear with a mermaid scale into a potion
 * of mermaid grace. One instance is registered during common setup, and getOutput checks both
 * stacks again through isInput and isIngredient.
 */
package priroza.recipes.brewing;

import priroza.init.MermaidOriginsModItems;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.common.brewing.IBrewingRecipe;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class PotionOfMermaidGraceBrewingBrewingRecipe implements IBrewingRecipe {
    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        // enqueueWork defers the registry call to a queued task instead of running it directly in
        // the event handler.
        event.enqueueWork(() -> {
            BrewingRecipeRegistry.addRecipe(new PotionOfMermaidGraceBrewingBrewingRecipe());
        });
    }

    @Override
    public boolean isInput(ItemStack input) {
        // A new ItemStack and Ingredient are built on every call, so matching follows whatever the
        // registry entry holds at that moment.
        return Ingredient.m_43927_(new ItemStack(MermaidOriginsModItems.BOTTLED_MERMAID_TEAR.get())).test(input);
    }

    @Override
    public boolean isIngredient(ItemStack ingredient) {
        return Ingredient.m_43927_(new ItemStack(MermaidOriginsModItems.MERMAID_SCALE.get())).test(ingredient);
    }

    @Override
    public ItemStack getOutput(ItemStack input, ItemStack ingredient) {
        // A mismatched pair gives no potion, and a match always yields one new stack.
        if (isInput(input) && isIngredient(ingredient)) {
            return new ItemStack(MermaidOriginsModItems.POTION_OF_MERMAID_GRACE.get());
        }
        // Returned whenever either stack fails its check.
        return ItemStack.f_41583_;
    }
}

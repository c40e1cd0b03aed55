/*
 * Defines a plain item, built with 64 and Rarity.COMMON, whose right-click returns the superclass
 * result after first calling m_6672_ on the player with the same hand.
 */
package priroza.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class MermaidScaleItem extends Item {
    public MermaidScaleItem() {
        super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
    }

    @Override
    public boolean m_5812_(ItemStack itemstack) {
        return false;
    }

    @Override
    public int m_8105_(ItemStack itemstack) {
        // A fixed 64 for every stack, whatever its contents.
        return 64;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
        InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
        entity.m_6672_(hand);
        return ar;
    }
}

/*
 * Defines an epic-rarity drinkable item that, once consumed, applies three effect templates to the
 * drinking player and hands back an Items.f_42590_ stack. Consumption, effect copying, stack
 * return and tooltip rendering follow the same steps as the mermaid tear item, which differs only
 * in its EFFECTS list and in m_5812_ answering false.
 */
package priroza.item;

import java.util.ArrayList;
import java.util.List;

import priroza.init.MermaidOriginsModMobEffects;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class PotionOfMermaidGraceItem extends Item {
    /**
     * Holds three templates, all at amplifier 0: MERMAID_GRACE and MobEffects.f_19608_ for 72000
     * ticks each, and MobEffects.f_19605_ for 3600. The static block calls MERMAID_GRACE.get(), so
     * that effect must be obtainable when this class is first loaded.
     */
    private static final List<MobEffectInstance> EFFECTS = new ArrayList<>();

    static {
        EFFECTS.add(new MobEffectInstance(MermaidOriginsModMobEffects.MERMAID_GRACE.get(), 72000, 0, false, false));
        EFFECTS.add(new MobEffectInstance(MobEffects.f_19608_, 72000, 0, false, false));
        EFFECTS.add(new MobEffectInstance(MobEffects.f_19605_, 3600, 0, false, false));
    }

    public PotionOfMermaidGraceItem() {
        super(new Item.Properties().m_41487_(16).m_41497_(Rarity.EPIC)
                .m_41489_((new FoodProperties.Builder()).m_38765_().m_38767_()));
    }

    @Override
    public UseAnim m_6164_(ItemStack itemstack) {
        return UseAnim.DRINK;
    }

    @Override
    public SoundEvent m_6061_() {
        return SoundEvents.f_271165_;
    }

    /**
     * Client-only override answering true for every stack.
     */
    @OnlyIn(Dist.CLIENT)
    @Override
    public boolean m_5812_(ItemStack itemstack) {
        return true;
    }

    @Override
    public ItemStack m_5922_(ItemStack itemstack, Level world, LivingEntity entity) {
        ItemStack retval = new ItemStack(Items.f_42590_);
        // Consumption goes through the superclass before anything else, and the emptiness check
        // below reads the stack it leaves.
        super.m_5922_(itemstack, world, entity);
        if (entity instanceof Player _player) {
            for (MobEffectInstance effect : EFFECTS) {
                // Copied per use so that the shared template is never the instance a player
                // carries.
                _player.m_7292_(new MobEffectInstance(effect));
            }
        }
        // When the last item is used, the Items.f_42590_ stack is returned in its place; otherwise
        // the remaining stack is kept and retval goes out through the calls below.
        if (itemstack.m_41619_()) {
            return retval;
        } else {
            if (entity instanceof Player _player) {
                if (!_player.m_150110_().f_35937_ && !_player.m_150109_().m_36054_(retval)) {
                    _player.m_36176_(retval, false);
                }
            }
            return itemstack;
        }
    }

    @Override
    public void m_7373_(ItemStack itemstack, Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(itemstack, level, tooltip, flag);
        for (MobEffectInstance effect : EFFECTS) {
            String effectName = effect.m_19544_().m_19482_().getString();
            // The two 72000-tick entries show as "01:00:00", since 3600 s reaches the hour field,
            // and the 3600-tick one as "03:00"; amplifier 0 becomes level 1, which adds no
            // numeral.
            String formattedDuration = formatEffectDuration(effect.m_19557_());
            int amplifierLevel = effect.m_19564_() + 1;
            tooltip.add(Component.m_237113_(effectName + getRomanNumeral(amplifierLevel) + " (" + formattedDuration + ")")
                    .m_6270_(Style.f_131099_.m_131148_(TextColor.m_131268_("#5555FF"))));
        }
    }

    /**
     * Gives the suffix for a level: empty for 1, a space plus a numeral for 2 to 5, and bare
     * digits for any other.
     */
    private String getRomanNumeral(int number) {
        return switch (number) {
            case 1 -> "";
            case 2 -> " II";
            case 3 -> " III";
            case 4 -> " IV";
            case 5 -> " V";
            default -> String.valueOf(number);
        };
    }

    private String formatEffectDuration(int ticks) {
        // Counts whole seconds at 20 ticks each, dropping leftover ticks, so 39 ticks give 1 s.
        int totalSeconds = ticks / 20;
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds % 3600) / 60;
        int seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format("%02d:%02d", minutes, seconds);
        }
    }
}

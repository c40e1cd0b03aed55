/*
 * Defines a neutral mob effect with a fixed colour value, whose m_6584_ answers true for every
 * duration and amplifier.
 */
package priroza.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class MermaidGraceMobEffect extends MobEffect {
    public MermaidGraceMobEffect() {
        super(MobEffectCategory.NEUTRAL, -6697729);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }
}

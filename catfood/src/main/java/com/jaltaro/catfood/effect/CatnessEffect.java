/*
 * Defines a beneficial mob effect that passes 14527095 as its second argument and adds no
 * behavior.
 */
package com.jaltaro.catfood.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class CatnessEffect extends MobEffect {
    public CatnessEffect() {
        super(MobEffectCategory.BENEFICIAL, 14527095);
    }
}

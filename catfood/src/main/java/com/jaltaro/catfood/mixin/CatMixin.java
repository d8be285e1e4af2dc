/*
 * Changes riding rules for cats: a player may mount a cat whose HYPER_CAT capability reports
 * isHyper, and that player then steers it. Both hooks run at the head of Entity methods and return
 * at once for any entity that is not a Cat. A cat with no capability counts as not hyper. When a
 * hook sets no value, the normal result is used.
 */
package com.jaltaro.catfood.mixin;

import com.jaltaro.catfood.cap.HyperCatCapProvider;
import com.jaltaro.catfood.cap.IHyperCat;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Entity.class)
public abstract class CatMixin {

    @Inject(method = "canAddPassenger", at = @At("HEAD"), cancellable = true)
    private void catfood$canAddPassenger(Entity passenger, CallbackInfoReturnable<Boolean> cir) {
        // The mixin targets Entity, so this cast is what limits the hook to cats.
        if (!((Object)this instanceof Cat cat)) return;
        // Non-player passengers are never touched here and keep the normal rule.
        if (!(passenger instanceof Player)) return;

        // Schon ein Passagier vorhanden? Blockieren.
        if (!cat.m_20197_().isEmpty()) {
            cir.setReturnValue(false);
            return;
        }

        boolean hyper = cat.getCapability(HyperCatCapProvider.HYPER_CAT)
                .map(IHyperCat::isHyper)
                .orElse(false);

        // For a cat that is not hyper, no value is set, so the normal canAddPassenger decides.
        if (hyper) {
            cir.setReturnValue(true);
        }
    }

    @Inject(method = "getControllingPassenger", at = @At("HEAD"), cancellable = true)
    private void catfood$getControllingPassenger(CallbackInfoReturnable<LivingEntity> cir) {
        if (!((Object)this instanceof Cat cat)) return;

        boolean hyper = cat.getCapability(HyperCatCapProvider.HYPER_CAT)
                .map(IHyperCat::isHyper)
                .orElse(false);

        if (!hyper) return;

        // Only a Player held by cat.m_146895_() is returned. Any other rider, or none, leaves the
        // normal result in place.
        if (cat.m_146895_() instanceof Player player) {
            cir.setReturnValue(player);
        }
    }
}

/*
 * Makes a Player riding a hyper cat that cat's controlling passenger. For any other mob, a
 * passenger that is not a Player, or a cat that is not hyper, nothing is set and the original
 * getControllingPassenger result stands.
 */
package com.jaltaro.catfood.mixin;

import com.jaltaro.catfood.cap.HyperCatCapProvider;
import com.jaltaro.catfood.cap.IHyperCat;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Mob.class)
public abstract class MobMixin {
    @Inject(method = "getControllingPassenger", at = @At("HEAD"), cancellable = true)
    private void catfood$getControllingPassenger(CallbackInfoReturnable<LivingEntity> cir) {
        Mob self = (Mob) (Object) this;
        if (self instanceof Cat cat) {
            // Only the passenger returned by m_146895_ is checked, and only when it is a Player.
            if (cat.m_146895_() instanceof Player driver) {
                boolean hyper = cat.getCapability(HyperCatCapProvider.HYPER_CAT)
                        .map(IHyperCat::isHyper)
                        .orElse(false);
                // A cat without the capability counts as not hyper, so no value is set.
                if (hyper) {
                    cir.setReturnValue(driver);
                }
            }
        }
    }
}

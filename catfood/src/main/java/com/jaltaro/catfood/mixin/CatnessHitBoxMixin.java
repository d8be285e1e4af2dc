/*
 * Shrinks a player's collision box and lowers their eye height while the CATNESS effect is active.
 * The tick hook watches for the effect turning on or off and, on each change, calls m_6210_ so the
 * game re-reads the dimensions. The getDimensions and getStandingEyeHeight hooks supply the
 * cat-sized values. Both overrides stay inactive until the first tick has set catfood$initialized.
 */
package com.jaltaro.catfood.mixin;

import com.jaltaro.catfood.ModSetup.ModEffects;

import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Player.class)
public abstract class CatnessHitBoxMixin {

    @Unique
    private boolean catfood$initialized = false;
    @Unique
    private boolean catfood$wasCatnessActive = false;

    @Inject(method = "tick", at = @At("TAIL"))
    private void catfood$updateCatness(CallbackInfo ci) {
        Player player = (Player)(Object)this;
        catfood$initialized = true;

        boolean active = player.m_21023_(ModEffects.CATNESS.get());

        // For example, the effect starts: true differs from false, so the field becomes true and
        // dimensions are recalculated once. Later ticks with the effect still on do nothing.
        if (active != catfood$wasCatnessActive) {
            catfood$wasCatnessActive = active;
            player.m_6210_(); // recalculate dimensions and eye height
        }
    }

    @Inject(method = "getDimensions", at = @At("RETURN"), cancellable = true)
    private void catfood$changeDimensions(Pose pose, CallbackInfoReturnable<EntityDimensions> cir) {
        if (!catfood$initialized) return;
        Player player = (Player)(Object)this;
        if (player.m_21023_(ModEffects.CATNESS.get())) {
            // Replaces the normal box with one 0.6 wide and 0.7 tall for every pose, so sneaking
            // or swimming cannot change it while the effect lasts.
            cir.setReturnValue(EntityDimensions.m_20395_(0.6F, 0.7F));
        }
    }

    @Inject(method = "getStandingEyeHeight", at = @At("RETURN"), cancellable = true)
    private void catfood$changeEyeHeight(Pose pose, EntityDimensions size, CallbackInfoReturnable<Float> cir) {
        if (!catfood$initialized) return;
        Player player = (Player)(Object)this;
        if (player.m_21023_(ModEffects.CATNESS.get())) {
            // Fixed at 0.55, below the 0.7 box height, for every pose and size passed in.
            cir.setReturnValue(0.55F);
        }
    }
}

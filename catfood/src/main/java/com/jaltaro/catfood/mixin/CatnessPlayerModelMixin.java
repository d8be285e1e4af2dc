/*
 * Hooks the end of PlayerModel.setupAnim and checks whether the entity is a player with CATNESS.
 * catfood$syncOverlay copies every pose field from one model part to another. The five shadowed
 * parts are the model's own ModelPart fields, which the hook can read. It returns early for
 * non-players and for players with the effect active.
 */
package com.jaltaro.catfood.mixin;

import com.jaltaro.catfood.ModSetup.ModEffects;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PlayerModel.class)
public abstract class CatnessPlayerModelMixin<T extends LivingEntity> {

    @Shadow @Final public ModelPart f_103375_;
    @Shadow @Final public ModelPart f_103374_;
    @Shadow @Final public ModelPart f_103377_;
    @Shadow @Final public ModelPart f_103376_;
    @Shadow @Final public ModelPart f_103378_;

    @Unique
    private static void catfood$syncOverlay(ModelPart overlay, ModelPart base) {
        overlay.f_104200_ = base.f_104200_;
        overlay.f_104201_ = base.f_104201_;
        overlay.f_104202_ = base.f_104202_;
        overlay.f_104203_ = base.f_104203_;
        overlay.f_104204_ = base.f_104204_;
        overlay.f_104205_ = base.f_104205_;
        overlay.f_233553_ = base.f_233553_;
        overlay.f_233554_ = base.f_233554_;
        overlay.f_233555_ = base.f_233555_;
    }

    /**
     * Runs at TAIL, after PlayerModel's own setupAnim work, so any part values read here already
     * include this frame's animation.
     */
    @Inject(method = "setupAnim", at = @At("TAIL"))
    private void catfood$syncCatnessOverlays(T entity, float limbSwing, float limbSwingAmount,
                                             float ageInTicks, float netHeadYaw, float headPitch,
                                             CallbackInfo ci) {

        if (!(entity instanceof Player player)) return;

        boolean catnessActive = player.m_21023_(ModEffects.CATNESS.get());
        // With the effect active the hook returns, so these parts are left exactly as earlier
        // steps set them.
        if (catnessActive) return;

    }
}

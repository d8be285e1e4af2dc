/*
 * Hooks into the player renderer's first-person hand drawing, right after the model's setupAnim
 * call, and for players with the CATNESS effect sets the arm and sleeve parts back to fixed
 * default position, rotation and scale before they are drawn. Because it runs after setupAnim,
 * these values replace whatever that call just set. require = 1 makes the injection fail if that
 * setupAnim call cannot be found in renderHand.
 */
package com.jaltaro.catfood.mixin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.jaltaro.catfood.ModSetup.ModEffects;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PlayerRenderer.class)
public abstract class FirstHandMixin {
    @Inject(
            method = "renderHand",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/client/model/PlayerModel;setupAnim(Lnet/minecraft/world/entity/LivingEntity;FFFFF)V",
                    shift = At.Shift.AFTER
            ),
            require = 1
    )
    private void catfood$fixFirstPersonHand(
            PoseStack poseStack,
            MultiBufferSource buffer,
            int light,
            AbstractClientPlayer player,
            ModelPart arm,
            ModelPart sleeve,
            CallbackInfo ci
    ) {
        // Players for whom m_21023_ on the CATNESS effect is false keep the pose setupAnim
        // produced.
        if (!player.m_21023_(ModEffects.CATNESS.get())) {
            return;
        }

        // Compares by reference against the model's f_102811_ part to tell which arm is being
        // drawn; a match gives an x position of -5, any other arm gets 5.
        boolean rightArm = arm == ((PlayerRenderer) (Object) this).m_7200_().f_102811_;

        // Reset position, rotation and scale of the arm and sleeve to their defaults
        arm.m_104227_(rightArm ? -5.0F : 5.0F, 2.0F, 0.0F);
        arm.m_171327_(0.0F, 0.0F, 0.0F);
        arm.f_233553_ = 1.0F;
        arm.f_233554_ = 1.0F;
        arm.f_233555_ = 1.0F;

        // The sleeve gets the same values as the arm so the two stay aligned.
        sleeve.m_104227_(rightArm ? -5.0F : 5.0F, 2.0F, 0.0F);
        sleeve.m_171327_(0.0F, 0.0F, 0.0F);
        sleeve.f_233553_ = 1.0F;
        sleeve.f_233554_ = 1.0F;
        sleeve.f_233555_ = 1.0F;
    }
}

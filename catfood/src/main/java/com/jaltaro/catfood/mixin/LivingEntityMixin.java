/*
 * Replaces ridden movement for cats whose HYPER_CAT capability reports hyper, leaving every other
 * living entity on the existing code. Each injection first calls catfood$isRideableCat and returns
 * early when it is false. For a hyper cat, the input and speed hooks set a return value at HEAD
 * and so cancel the original methods. The tick hook does not cancel; it only adjusts the cat's
 * rotation before the original tickRidden body runs.
 */
package com.jaltaro.catfood.mixin;

import com.jaltaro.catfood.cap.HyperCatCapProvider;
import com.jaltaro.catfood.cap.IHyperCat;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin {
    /**
     * True only for a Cat that carries the capability with isHyper set; a cat without the
     * capability counts as false.
     */
    private boolean catfood$isRideableCat() {
        LivingEntity self = (LivingEntity) (Object) this;
        if (self instanceof Cat cat) {
            return cat.getCapability(HyperCatCapProvider.HYPER_CAT)
                    .map(IHyperCat::isHyper)
                    .orElse(false);
        }
        return false;
    }

    @Inject(method = "getRiddenInput(Lnet/minecraft/world/entity/player/Player;Lnet/minecraft/world/phys/Vec3;)Lnet/minecraft/world/phys/Vec3;", at = @At("HEAD"), cancellable = true)
    private void catfood$getRiddenInput(Player player, Vec3 originalInput, CallbackInfoReturnable<Vec3> cir) {
        if (!catfood$isRideableCat()) {
            return;
        }

        // Sideways input is halved, so strafing is half as strong as forward input at the same key
        // value.
        float strafe = player.f_20900_ * 0.5f;
        float forward = player.f_20902_;

        // Moving backwards is much slower than moving forwards
        if (forward <= 0.0f) {
            // Example: forward input -1.0 becomes -0.25, and 0 stays 0; positive input passes
            // through unchanged.
            forward *= 0.25f;
        }

        // Vertical input is always 0, and setting the return value means the original
        // getRiddenInput result is never used for hyper cats.
        cir.setReturnValue(new Vec3(strafe, 0.0, forward));
    }

    @Inject(method = "getRiddenSpeed(Lnet/minecraft/world/entity/player/Player;)F", at = @At("HEAD"), cancellable = true)
    private void catfood$getRiddenSpeed(Player player, CallbackInfoReturnable<Float> cir) {
        if (!catfood$isRideableCat()) {
            return;
        }

        LivingEntity self = (LivingEntity) (Object) this;
        // The speed comes from the cat's own f_22279_ attribute value, read with m_21133_ and cast
        // to float.
        cir.setReturnValue((float) self.m_21133_(Attributes.f_22279_));
    }

    @Inject(method = "tickRidden(Lnet/minecraft/world/entity/player/Player;Lnet/minecraft/world/phys/Vec3;)V", at = @At("HEAD"))
    private void catfood$tickRidden(Player player, Vec3 movementInput, CallbackInfo ci) {
        if (!catfood$isRideableCat()) {
            return;
        }

        LivingEntity self = (LivingEntity) (Object) this;

        // Follow the rider's view direction
        self.m_146922_(player.m_146908_());
        // The rider's m_146909_ value is halved before being applied, so the cat follows it only
        // half as far.
        self.m_146926_(player.m_146909_() * 0.5f);

        // These three fields are copied from the freshly set m_146908_ value so they all match it
        // on this tick.
        self.f_19859_ = self.m_146908_();
        self.f_20883_ = self.m_146908_();
        self.f_20885_ = self.m_146908_();
    }
}

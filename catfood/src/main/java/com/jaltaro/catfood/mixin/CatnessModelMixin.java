/*
 * Re-poses the humanoid model on all fours for players with CATNESS. The model's six main parts
 * are driven from live config settings, plus head look and a walking leg swing. At construction it
 * saves nine values for each of the six parts. Before every setupAnim it restores those values,
 * and afterwards it applies the cat pose only when the player has the effect and the config is
 * enabled. The restore step is what lets one model instance draw both players with the effect and
 * entities without it.
 */
package com.jaltaro.catfood.mixin;

import com.jaltaro.catfood.CatnessLiveConfig;
import com.jaltaro.catfood.ModSetup.ModEffects;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(HumanoidModel.class)
public abstract class CatnessModelMixin<T extends LivingEntity> {

    @Shadow @Final public ModelPart f_102808_; // head
    @Shadow @Final public ModelPart f_102810_; // body
    @Shadow @Final public ModelPart f_102811_; // right arm
    @Shadow @Final public ModelPart f_102812_; // left arm
    @Shadow @Final public ModelPart f_102813_; // right leg
    @Shadow @Final public ModelPart f_102814_; // left leg

    /**
     * Holds the same parts, in the same order, as the rows of catness$defaults: head, body, right
     * arm, left arm, right leg, left leg.
     */
    @Unique private ModelPart[] catness$parts;
    /**
     * One row of nine floats per part. Indices 0 to 5 are the position and rotation fields, and 6
     * to 8 are the three fields that catness$scaleLimb writes.
     */
    @Unique private float[][] catness$defaults;

    @Inject(method = "<init>", at = @At("TAIL"))
    private void catness$saveDefaults(ModelPart part, CallbackInfo ci) {
        // Runs at the end of the constructor, so the saved values are the model's freshly built
        // pose.
        catness$parts = new ModelPart[]{f_102808_, f_102810_, f_102811_, f_102812_, f_102813_, f_102814_};
        catness$defaults = new float[catness$parts.length][9];
        for (int i = 0; i < catness$parts.length; i++) {
            catness$savePart(i, catness$parts[i]);
        }
    }

    @Unique
    private void catness$savePart(int i, ModelPart part) {
        catness$defaults[i][0] = part.f_104200_;
        catness$defaults[i][1] = part.f_104201_;
        catness$defaults[i][2] = part.f_104202_;
        catness$defaults[i][3] = part.f_104203_;
        catness$defaults[i][4] = part.f_104204_;
        catness$defaults[i][5] = part.f_104205_;
        catness$defaults[i][6] = part.f_233553_;
        catness$defaults[i][7] = part.f_233554_;
        catness$defaults[i][8] = part.f_233555_;
    }

    @Unique
    private void catness$restoreDefaults() {
        for (int i = 0; i < catness$parts.length; i++) {
            ModelPart part = catness$parts[i];
            part.f_104200_ = catness$defaults[i][0];
            part.f_104201_ = catness$defaults[i][1];
            part.f_104202_ = catness$defaults[i][2];
            part.f_104203_ = catness$defaults[i][3];
            part.f_104204_ = catness$defaults[i][4];
            part.f_104205_ = catness$defaults[i][5];
            part.f_233553_ = catness$defaults[i][6];
            part.f_233554_ = catness$defaults[i][7];
            part.f_233555_ = catness$defaults[i][8];
        }
    }

    /**
     * Restored before the vanilla animation on every call, so a pose from an earlier CATNESS frame
     * never carries over to another entity or frame sharing this model.
     */
    @Inject(method = "setupAnim", at = @At("HEAD"))
    private void catness$restore(T entity, float limbSwing, float limbSwingAmount,
                                 float ageInTicks, float netHeadYaw, float headPitch,
                                 CallbackInfo ci) {
        // The null check covers calls made before the arrays exist; setupAnim then runs on
        // whatever the parts currently hold.
        if (catness$parts != null) catness$restoreDefaults();
    }

    @Inject(method = "setupAnim", at = @At("TAIL"))
    private void catness$apply(T entity, float limbSwing, float limbSwingAmount,
                               float ageInTicks, float netHeadYaw, float headPitch,
                               CallbackInfo ci) {

        // This fallback fills the arrays on first use if the constructor hook left them empty.
        // Because it runs at TAIL, it saves the pose the normal animation just set, and later
        // restores reset to that pose.
        if (catness$parts == null || catness$defaults == null) {
            catness$parts = new ModelPart[]{f_102808_, f_102810_, f_102811_, f_102812_, f_102813_, f_102814_};
            catness$defaults = new float[catness$parts.length][9];
            for (int i = 0; i < catness$parts.length; i++) {
                catness$savePart(i, catness$parts[i]);
            }
            System.out.println("[Catness-Debug] Modellteile nachträglich initialisiert!");
        }

        // The player and effect checks use the entity passed in, so each entity rendered with this
        // model is judged on its own.
        if (!(entity instanceof Player player)) return;
        // Non-players and players without the effect keep the vanilla pose.
        if (!(player.m_21023_(ModEffects.CATNESS.get()) && CatnessLiveConfig.get().enabled())) return;

        // The config is read fresh every frame, so edits to the live settings show up on the next
        // render.
        CatnessLiveConfig.Settings settings = CatnessLiveConfig.get();
        if (!settings.enabled()) return;

        CatnessLiveConfig.AnimationSettings anim = settings.animation();

        // Animation-Berechnung
        float walk = limbSwing * anim.walkSpeed();
        float strength = Mth.m_14036_(limbSwingAmount, 0.0F, 1.0F) * anim.walkStrength();

        // Each part gets its configured pose before anything is added, because the += lines below
        // build on the values apply leaves.
        settings.body().apply(f_102810_);

        settings.head().apply(f_102808_);
        // Head pitch and yaw arrive in degrees and are turned into radians: 30 degrees times
        // PI/180 is about 0.524. They are added, so the head still follows the look direction on
        // top of its configured tilt.
        f_102808_.f_104203_ += headPitch * ((float)Math.PI / 180F);
        f_102808_.f_104204_ += netHeadYaw * ((float)Math.PI / 180F);

        settings.rightArm().apply(f_102811_);
        settings.leftArm().apply(f_102812_);
        settings.rightLeg().apply(f_102813_);
        settings.leftLeg().apply(f_102814_);

        // All four limbs share walk and strength, and only their configured phases differ. That
        // offset is what makes the legs swing out of step.
        f_102811_.f_104203_ += Mth.m_14089_(walk + anim.frontRightPhase()) * strength;
        f_102812_.f_104203_ += Mth.m_14089_(walk + anim.frontLeftPhase()) * strength;
        f_102813_.f_104203_ += Mth.m_14089_(walk + anim.backRightPhase()) * strength;
        f_102814_.f_104203_ += Mth.m_14089_(walk + anim.backLeftPhase()) * strength;

    }

    @Unique
    private static void catness$scaleLimb(ModelPart part, float xScale, float yScale, float zScale) {
        part.f_233553_ = xScale;
        part.f_233554_ = yScale;
        part.f_233555_ = zScale;
    }
}

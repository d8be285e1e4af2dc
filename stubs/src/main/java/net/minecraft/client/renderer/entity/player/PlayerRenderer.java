// Stand-in for the game (Forge 47 / Minecraft 1.20.1): a plain replacement that lets the mod run here.
package net.minecraft.client.renderer.entity.player;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;

public class PlayerRenderer extends LivingEntityRenderer<AbstractClientPlayer> {
    private final PlayerModel<AbstractClientPlayer> model = new PlayerModel<>(PlayerModel.createRoot());

    public PlayerModel<AbstractClientPlayer> m_7200_() {
        return model;
    }

    public void renderRightHand(PoseStack poseStack, MultiBufferSource buffer, int light, AbstractClientPlayer player) {
        renderHand(poseStack, buffer, light, player, model.f_102811_, model.f_103375_);
    }

    public void renderLeftHand(PoseStack poseStack, MultiBufferSource buffer, int light, AbstractClientPlayer player) {
        renderHand(poseStack, buffer, light, player, model.f_102812_, model.f_103374_);
    }

    /** Poses the model for the first-person hand; the arm would be drawn after this. */
    private void renderHand(PoseStack poseStack, MultiBufferSource buffer, int light, AbstractClientPlayer player,
            ModelPart arm, ModelPart sleeve) {
        // Only setupAnim runs; the game also resets xRot and draws both parts.
        model.setupAnim(player, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
    }
}

// Stand-in for the game (Forge 47 / Minecraft 1.20.1): a plain replacement that lets the mod run here.
package net.minecraft.client.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
    public final ModelPart f_103374_;
    public final ModelPart f_103375_;
    public final ModelPart f_103376_;
    public final ModelPart f_103377_;
    public final ModelPart f_103378_;

    /**
     * The game's constructor also takes a slim-arms flag; this one takes only the root.
     */
    public PlayerModel(ModelPart root) {
        super(root);
        f_103374_ = root.getChild("left_sleeve");
        f_103375_ = root.getChild("right_sleeve");
        f_103376_ = root.getChild("left_pants");
        f_103377_ = root.getChild("right_pants");
        f_103378_ = root.getChild("jacket");
    }

    /** A player's parts in their default pose; each overlay stands where its base part does. */
    public static ModelPart createRoot() {
        // Parts here get positions only and no cubes, unlike the game, which builds player parts
        // with cube geometry.
        Map<String, ModelPart> parts = new HashMap<>();
        String[][] names = {{"head"}, {"body", "jacket"}, {"right_arm", "right_sleeve"}, {"left_arm", "left_sleeve"},
                {"right_leg", "right_pants"}, {"left_leg", "left_pants"}};
        float[][] positions = {{0, 0, 0}, {0, 0, 0}, {-5, 2, 0}, {5, 2, 0}, {-1.9F, 12, 0}, {1.9F, 12, 0}};
        for (int i = 0; i < names.length; i++) {
            for (String name : names[i]) {
                ModelPart part = new ModelPart(Map.of());
                part.m_104227_(positions[i][0], positions[i][1], positions[i][2]);
                parts.put(name, part);
            }
        }
        return new ModelPart(parts);
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
            float headPitch) {
        super.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        f_103374_.copyFrom(f_102812_);
        f_103375_.copyFrom(f_102811_);
        f_103376_.copyFrom(f_102814_);
        f_103377_.copyFrom(f_102813_);
        f_103378_.copyFrom(f_102810_);
    }
}

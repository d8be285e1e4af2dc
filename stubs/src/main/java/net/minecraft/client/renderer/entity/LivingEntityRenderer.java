// Stand-in for the game (Forge 47 / Minecraft 1.20.1): a plain replacement that lets the mod run here.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;

/** Lets the mods see each render first; the stand-in draws nothing. */
public class LivingEntityRenderer<T extends LivingEntity> {
    public void render(T entity, PoseStack poseStack) {
        // Only Pre is posted; no Post follows.
        MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre<T, Object>(entity, poseStack));
    }
}

/*
 * On the client only, scales every cat whose capability reports hyper by 2 on all three pose-stack
 * axes before it renders. It relies on the server having synced the hyper flag to this client.
 */
package com.jaltaro.catfood.event;

import com.jaltaro.catfood.cap.HyperCatCapProvider;

import net.minecraft.world.entity.animal.Cat;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "catfood", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ClientEvents {

    @SubscribeEvent
    public static void onRenderLiving(RenderLivingEvent.Pre<?, ?> event) {
        if (!(event.getEntity() instanceof Cat cat)) return;

        cat.getCapability(HyperCatCapProvider.HYPER_CAT).ifPresent(cap -> {
            if (cap.isHyper()) {
                event.getPoseStack().m_85841_(2.0f, 2.0f, 2.0f); // Hyper Cat = 2x Größe
            }
        });
    }
}

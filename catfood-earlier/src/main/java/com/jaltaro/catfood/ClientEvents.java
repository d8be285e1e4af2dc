/*
 * Before each cat is rendered, calls m_85841_(2, 2, 2) on the pose stack when the cat's hyper flag
 * is set.
 */
package com.jaltaro.catfood;

import com.jaltaro.catfood.cap.HyperCatCapProvider;

import net.minecraft.world.entity.animal.Cat;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ClientEvents {

    /**
     * This is an instance method, so it runs only if an instance of this class is registered on
     * the bus.
     */
    @SubscribeEvent
    public void onRenderLiving(RenderLivingEvent.Pre<?, ?> event) {

        if (!(event.getEntity() instanceof Cat cat)) return;

        cat.getCapability(HyperCatCapProvider.HYPER_CAT).ifPresent(cap -> {

            if (cap.isHyper()) {
                event.getPoseStack().m_85841_(2.0F, 2.0F, 2.0F);
            }

        });
    }
}

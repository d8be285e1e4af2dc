/*
 * Registers the client-side sprite set provider for HYPER_PARTICLE on the mod event bus, only in
 * client distributions. HyperParticle.Provider then creates the particles that the server-side
 * handler spawns.
 */
package com.jaltaro.catfood.particle;

import com.jaltaro.catfood.ModSetup.ModParticle;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "catfood", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class HyperParticleRegistration {
    private HyperParticleRegistration() {
    }

    @SubscribeEvent
    public static void registerParticles(RegisterParticleProvidersEvent event) {
        event.registerSpriteSet(ModParticle.HYPER_PARTICLE.get(), HyperParticle.Provider::new);
    }
}

/*
 * On each living-entity tick, spawns HYPER_PARTICLE particles at the feet of cats whose HYPER_CAT
 * capability reports hyper. The checks run from cheapest to costliest: entity type, server level,
 * tick count, then the capability lookup. Most calls therefore return before the capability is
 * read.
 */
package com.jaltaro.catfood.particle;

import com.jaltaro.catfood.ModSetup.ModParticle;
import com.jaltaro.catfood.cap.HyperCatCapProvider;
import com.jaltaro.catfood.cap.IHyperCat;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.Cat;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "catfood", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class HyperParticleHandler {
    private HyperParticleHandler() {
    }

    @SubscribeEvent
    public static void onEntityTick(LivingEvent.LivingTickEvent event) {
        if (!(event.getEntity() instanceof Cat cat)) {
            return;
        }
        // Client-side levels are skipped; only a ServerLevel provides the m_8767_ call used below.
        if (!(cat.m_9236_() instanceof ServerLevel level)) {
            return;
        }

        // Only spawn particles every third tick
        if ((cat.f_19797_ % 3) != 0) {
            return;
        }

        // A cat that lacks the capability is treated as not hyper and never shows particles.
        boolean isHyper = cat.getCapability(HyperCatCapProvider.HYPER_CAT)
                .map(IHyperCat::isHyper)
                .orElse(false);

        if (!isHyper) {
            return;
        }

        double x = cat.m_20185_();
        // Starts 0.05 above the f_82289_ edge of the m_20191_ box rather than at the entity's own
        // y.
        double y = cat.m_20191_().f_82289_ + 0.05;
        double z = cat.m_20189_();

        // Two particles per call, spread by 0.35 times m_20205_ on x and z and by 0.025
        // vertically, with 0.015 as the last argument; an m_20205_ of 0.6 gives a horizontal
        // spread of 0.21.
        level.m_8767_(
                ModParticle.HYPER_PARTICLE.get(),
                x, y, z,
                2,
                cat.m_20205_() * 0.35, 0.025, cat.m_20205_() * 0.35,
                0.015
        );
    }
}

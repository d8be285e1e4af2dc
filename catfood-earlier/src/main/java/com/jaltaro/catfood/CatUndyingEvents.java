/*
 * Revives a dying cat whose HYPER_CAT capability reports isImmortal. Cancelling LivingDeathEvent
 * stops the death, and the cat is then restored and marked with particles and a sound.
 * CatFoodEvents sets that flag in its undying food branch.
 */
package com.jaltaro.catfood;

import com.jaltaro.catfood.cap.HyperCatCapProvider;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.animal.Cat;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "catfood")
public class CatUndyingEvents {

    @SubscribeEvent
    public static void onCatDeath(LivingDeathEvent event) {

        // Only a cat that Cat Food of Undying made immortal is revived; any other cat dies as usual.
        if (!(event.getEntity() instanceof Cat cat)) return;

        // map with orElse(false) turns a missing capability into false.
        if (!cat.getCapability(HyperCatCapProvider.HYPER_CAT)
                .map(cap -> cap.isImmortal())
                .orElse(false)) return;

        // The cancel comes first. The m_21153_ call with m_21233_ and the m_20095_ call then act
        // on the surviving cat.
        event.setCanceled(true);

        cat.m_21153_(cat.m_21233_());
        cat.m_20095_();

        // Particles are sent only from a ServerLevel, one block above the cat's m_20186_. The
        // sound call after it runs on either side, with a null first argument.
        if (cat.m_9236_() instanceof ServerLevel level) {
            level.m_8767_(ParticleTypes.f_123767_,
                    cat.m_20185_(), cat.m_20186_() + 1, cat.m_20189_(),
                    100, 0.5, 0.5, 0.5, 0.1);
        }

        cat.m_9236_().m_5594_(
                null,
                cat.m_20183_(),
                SoundEvents.f_12513_,
                cat.m_5720_(),
                1.0F,
                1.0F
        );
        System.out.println("CAT USED TOTEM");
    }
}

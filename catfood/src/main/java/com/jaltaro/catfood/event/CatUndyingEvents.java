package com.jaltaro.catfood.event;

import com.jaltaro.catfood.cap.HyperCatCapProvider;
import com.jaltaro.catfood.cap.IHyperCat;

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
        // Applies only to a cat that Cat Food of Undying made immortal; any other cat dies as usual.
        if (!(event.getEntity() instanceof Cat cat)) return;

        if (!cat.getCapability(HyperCatCapProvider.HYPER_CAT)
                .map(IHyperCat::isImmortal).orElse(false)) return;

        // Cancelling the death and refilling to max health keeps the cat alive.
        event.setCanceled(true);
        cat.m_21153_(cat.m_21233_());
        cat.m_20095_();

        if (cat.m_9236_() instanceof ServerLevel serverLevel) {
            // Spawns 100 particles around one block above the cat's feet, spread 0.5 on each axis.
            serverLevel.m_8767_(ParticleTypes.f_123767_,
                    cat.m_20185_(), cat.m_20186_() + 1, cat.m_20189_(),
                    100, 0.5, 0.5, 0.5, 0.1);
        }
        // A null player means the sound plays for everyone nearby.
        cat.m_9236_().m_5594_(null, cat.m_20183_(),
                SoundEvents.f_12513_, cat.m_5720_(), 1.0F, 1.0F);
    }
}

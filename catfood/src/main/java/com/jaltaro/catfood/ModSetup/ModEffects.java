/*
 * Holds the mob-effect deferred register under "catfood" with one entry, "catness", built by
 * CatnessEffect's constructor; register(bus) must be called for that entry to be registered at
 * all.
 */
package com.jaltaro.catfood.ModSetup;

import com.jaltaro.catfood.effect.CatnessEffect;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModEffects {
    /**
     * Only static members are used, so instances are blocked.
     */
    private ModEffects() {}

    public static final DeferredRegister<MobEffect> EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "catfood");

    public static final RegistryObject<MobEffect> CATNESS =
            EFFECTS.register("catness", CatnessEffect::new);

    public static void register(IEventBus bus) {
        EFFECTS.register(bus);
    }
}

/*
 * Declares a particle-type deferred register under "catfood" holding one SimpleParticleType,
 * "hyper_particle", created with false. The class has only static members, so its constructor is
 * private.
 */
package com.jaltaro.catfood.ModSetup;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModParticle {
    private ModParticle () {}

    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES =
            DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "catfood");

    public static final RegistryObject<SimpleParticleType> HYPER_PARTICLE =
            PARTICLE_TYPES.register("hyper_particle",()-> new SimpleParticleType(false));
}

/*
 * Defines a client-side textured particle and the provider that builds one for each spawn request.
 * The provider keeps the SpriteSet it was created with and passes it to every particle, whose
 * constructor hands it to m_108335_. The render type is a fixed constant.
 */
package com.jaltaro.catfood.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * Client particle of type catfood:hyper_particle, drawn with the sprite from its particle JSON.
 */
public class HyperParticle extends TextureSheetParticle {

    protected HyperParticle(ClientLevel level, double x, double y, double z,
                            double xSpeed, double ySpeed, double zSpeed, SpriteSet sprites) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
        this.m_108335_(sprites);
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107430_;
    }

    /**
     * Holds one SpriteSet for its lifetime. m_6966_ ignores the particle type argument and builds
     * a HyperParticle at the given position and speed.
     */
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z,
                                double xSpeed, double ySpeed, double zSpeed) {
            return new HyperParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, sprites);
        }
    }
}

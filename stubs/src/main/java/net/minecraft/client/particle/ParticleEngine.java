// Stand-in for the game (Forge 47 / Minecraft 1.20.1): a plain replacement that lets the mod run here.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;

/** Makes particles through the provider registered for their type, and keeps them. */
public class ParticleEngine {
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    private final Random random = new Random();
    public final List<Particle> particles = new ArrayList<>();

    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }

    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        // The sprite set holds no sprites, unlike the game, which fills it from the particle's
        // textures.
        providers.put(type, registration.create(new SpriteSet() { }));
    }

    /** Particle options that are their own type (simple particles) find their provider by themselves. */
    @SuppressWarnings("unchecked")
    public void createParticles(ParticleOptions type, ClientLevel level, double x, double y, double z, int count,
            double xDist, double yDist, double zDist, double speed) {
        ParticleProvider<ParticleOptions> provider = (ParticleProvider<ParticleOptions>) providers.get(type);
        if (provider == null) {
            return;
        }
        for (int i = 0; i < count; i++) {
            Particle particle = provider.m_6966_(type, level,
                    x + random.nextGaussian() * xDist, y + random.nextGaussian() * yDist, z + random.nextGaussian() * zDist,
                    random.nextGaussian() * speed, random.nextGaussian() * speed, random.nextGaussian() * speed);
            if (particle != null) {
                particles.add(particle);
            }
        }
    }
}

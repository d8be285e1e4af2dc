// Stand-in for the game (Forge 47 / Minecraft 1.20.1): a plain replacement that lets the mod run here.
package net.minecraft.client.particle;

public interface ParticleRenderType {
    ParticleRenderType f_107430_ = new ParticleRenderType() { }; // PARTICLE_SHEET_OPAQUE
}

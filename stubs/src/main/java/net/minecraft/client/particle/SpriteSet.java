// Stand-in for the game (Forge 47 / Minecraft 1.20.1): a plain replacement that lets the mod run here.
package net.minecraft.client.particle;

/** The sprites of one particle type; the stand-in draws nothing, so it holds none. */
public interface SpriteSet {
}

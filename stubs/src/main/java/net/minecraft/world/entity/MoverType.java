// Stand-in for the game (Forge 47 / Minecraft 1.20.1): a plain replacement that lets the mod run here.
package net.minecraft.world.entity;

/**
 * Only SELF exists here; the game's enum has more movers.
 */
public enum MoverType {
    SELF
}

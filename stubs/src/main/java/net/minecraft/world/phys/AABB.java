// Stand-in for the game (Forge 47 / Minecraft 1.20.1): a plain replacement that lets the mod run here.
package net.minecraft.world.phys;

/** Only the bottom of the box is kept. */
public class AABB {
    public final double f_82289_;

    public AABB(double minY) {
        this.f_82289_ = minY;
    }
}

// Stand-in for the game (Forge 47 / Minecraft 1.20.1): a plain replacement that lets the mod run here.
package net.minecraft.world.entity.ai.navigation;

/** The stand-in has no path finding: there is never a path to stop. */
public class PathNavigation {
    public void m_26573_() {
    }
}

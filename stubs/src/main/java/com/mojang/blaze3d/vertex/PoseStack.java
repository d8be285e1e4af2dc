// Stand-in for the game (Forge 47 / Minecraft 1.20.1): a plain replacement that lets the mod run here.
package com.mojang.blaze3d.vertex;

/** Only the current pose's scale is kept. */
public class PoseStack {
    public float scaleX = 1.0F;
    public float scaleY = 1.0F;
    public float scaleZ = 1.0F;

    public void m_85841_(float x, float y, float z) {
        scaleX *= x;
        scaleY *= y;
        scaleZ *= z;
    }
}

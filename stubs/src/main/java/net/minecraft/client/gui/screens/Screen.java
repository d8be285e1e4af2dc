// Stand-in for the game (Forge 47 / Minecraft 1.20.1): a plain replacement that lets the mod run here.
package net.minecraft.client.gui.screens;

public class Screen {
    /** Whether Shift is held on the client; the host sets it. */
    public static boolean shiftDown;

    public static boolean m_96638_() {
        return shiftDown;
    }
}

// Stand-in for the game (Forge 47 / Minecraft 1.20.1): a plain replacement that lets the mod run here.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

/** The client's level: it holds client copies of the server's entities, under the same ids. */
public class ClientLevel extends Level {
    public ClientLevel() {
        super(true);
    }
}

// Stand-in for the game (Forge 47 / Minecraft 1.20.1): a plain replacement that lets the mod run here.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

/** The one client of this process. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    /** The client's level; null while no world is loaded. */
    public ClientLevel f_91073_;
    public final ParticleEngine particleEngine = new ParticleEngine();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    /**
     * Only posts tick events, unlike the game's tick.
     */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }
}

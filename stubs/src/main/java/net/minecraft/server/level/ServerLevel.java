// Stand-in for the game (Forge 47 / Minecraft 1.20.1): a plain replacement that lets the mod run here.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    public final List<SentParticles> sentParticles = new ArrayList<>();

    public record SentParticles(ParticleOptions type, double x, double y, double z, int count) {
    }

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    @Override
    public MinecraftServer getServer() {
        return server;
    }

    /** Every player in the level starts tracking the new entity; a new player starts tracking all. */
    @Override
    public void addFreshEntity(Entity entity) {
        List<Entity> before = getEntities();
        super.addFreshEntity(entity);
        for (Entity other : before) {
            if (other instanceof ServerPlayer player) {
                MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(player, entity));
            }
            if (entity instanceof ServerPlayer player) {
                MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(player, other));
            }
        }
    }

    /** Sends the particles to the players in this level; the one client in this process makes them. */
    public int m_8767_(ParticleOptions type, double x, double y, double z, int count,
            double xDist, double yDist, double zDist, double speed) {
        sentParticles.add(new SentParticles(type, x, y, z, count));
        List<Player> players = players();
        Minecraft client = Minecraft.m_91087_();
        if (!players.isEmpty() && client.f_91073_ != null) {
            client.particleEngine.createParticles(type, client.f_91073_, x, y, z, count, xDist, yDist, zDist, speed);
        }
        // Counts every player in the level, whereas the game counts only those near enough to
        // receive them.
        return players.size();
    }
}

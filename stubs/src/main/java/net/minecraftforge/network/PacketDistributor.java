// Stand-in for the game (Forge 47 / Minecraft 1.20.1): a plain replacement that lets the mod run here.
package net.minecraftforge.network;

import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(List::of);
    /** Players tracking an entity are the other players in its level. */
    public static final PacketDistributor<Entity> TRACKING_ENTITY = new PacketDistributor<>(
            entity -> entity.m_9236_().players().stream()
                    .filter(player -> player != entity && player instanceof ServerPlayer)
                    .map(player -> (ServerPlayer) player).toList());

    private final Function<T, List<ServerPlayer>> players;

    private PacketDistributor(Function<T, List<ServerPlayer>> players) {
        this.players = players;
    }

    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget(players.apply(input.get()));
    }

    public record PacketTarget(List<ServerPlayer> players) {
    }
}

// Stand-in for the game (Forge 47 / Minecraft 1.20.1): a plain replacement that lets the mod run here.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/** Keeps its entities by id, and what it broadcast and played, where a run can read it back. */
public class Level {
    public final boolean f_46443_;
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();
    public final List<EntityEvent> entityEvents = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();

    public record EntityEvent(Entity entity, byte id) {
    }

    public record Sound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    protected Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public MinecraftServer getServer() {
        return null;
    }

    public void addFreshEntity(Entity entity) {
        // A second entity with the same id silently replaces the first here, with no check.
        entities.put(entity.m_19879_(), entity);
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity.m_19879_());
    }

    public Entity m_6815_(int id) {
        return entities.get(id);
    }

    public List<Entity> getEntities() {
        return List.copyOf(entities.values());
    }

    public List<Player> players() {
        return entities.values().stream().filter(Player.class::isInstance).map(Player.class::cast).toList();
    }

    public void m_7605_(Entity entity, byte id) {
        entityEvents.add(new EntityEvent(entity, id));
    }

    /** A null player means everyone nearby hears it. */
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new Sound(player, pos, sound, source, volume, pitch));
    }
}

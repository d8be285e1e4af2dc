// Stand-in for the game (Forge 47 / Minecraft 1.20.1): a plain replacement that lets the mod run here.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/** One registry: its entries by name, filled while the registry events fire. */
public class IForgeRegistry<V> {
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    public void register(ResourceLocation name, V value) {
        entries.put(name, value);
    }

    public V getValue(ResourceLocation name) {
        return entries.get(name);
    }
}

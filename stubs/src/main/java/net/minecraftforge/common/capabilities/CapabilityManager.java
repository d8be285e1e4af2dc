// Stand-in for the game (Forge 47 / Minecraft 1.20.1): a plain replacement that lets the mod run here.
package net.minecraftforge.common.capabilities;

import java.util.HashMap;
import java.util.Map;

public class CapabilityManager {
    private static final Map<String, Capability<?>> CAPABILITIES = new HashMap<>();

    /** One capability per type, whether asked for before or after it is registered. */
    @SuppressWarnings("unchecked")
    public static <T> Capability<T> get(CapabilityToken<T> type) {
        return (Capability<T>) get(type.getType());
    }

    static synchronized Capability<?> get(String name) {
        return CAPABILITIES.computeIfAbsent(name, key -> new Capability<>());
    }
}

// Stand-in for the game (Forge 47 / Minecraft 1.20.1): a plain replacement that lets the mod run here.
package net.minecraft.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;

/** Reads data/<namespace>/advancements/<path>.json from the classpath, so the mods' own files. */
public class ServerAdvancementManager {
    private final Map<ResourceLocation, Optional<Advancement>> advancements = new HashMap<>();

    public Advancement m_136041_(ResourceLocation id) {
        return advancements.computeIfAbsent(id, ServerAdvancementManager::read).orElse(null);
    }

    private static Optional<Advancement> read(ResourceLocation id) {
        String file = "data/" + id.namespace() + "/advancements/" + id.path() + ".json";
        try (InputStream in = ServerAdvancementManager.class.getClassLoader().getResourceAsStream(file)) {
            if (in == null) {
                return Optional.empty();
            }
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            // Only the criteria names are kept and a requirements field is ignored, so every
            // criterion is needed, while the game can accept any one of a group.
            return Optional.of(new Advancement(id, json.getAsJsonObject("criteria").keySet()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

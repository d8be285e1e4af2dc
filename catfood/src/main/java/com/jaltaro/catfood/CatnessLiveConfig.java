/*
 * Keeps a live-editable set of numbers for a cat-like pose: body-part positions, rotations and
 * scales, plus walk-animation values, read from a JSON file in the config directory. On the
 * client, onClientTick calls reload on every fifth end-of-tick. reload first creates the file from
 * DEFAULT_JSON if it is absent, then re-parses it only when its text has changed. Every value that
 * is missing or unusable falls back to defaultSettings, so a partial file still yields a complete
 * Settings. The result is swapped into the volatile field current, which get hands to renderers as
 * one immutable snapshot.
 */
package com.jaltaro.catfood;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLPaths;

/**
 * Hält die Einstellungen der katzenähnlichen Darstellung im Spiel.
 *
 * Diese Datei überschreibt keine Minecraft-, Forge- oder vanilla-Dateien.
 * Beim ersten Start wird sie neu angelegt und kann danach live bearbeitet werden.
 */
@Mod.EventBusSubscriber(modid = catfood.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class CatnessLiveConfig {
    /**
     * The path resolves to a folder named after the mod id inside the game's config directory, so
     * the file lives at config/catfood/catnessdatafile.json.
     */
    private static final Path FILE = FMLPaths.CONFIGDIR.get()
            .resolve(catfood.MOD_ID)
            .resolve("catnessdatafile.json");

    private static final Gson GSON = new GsonBuilder()
            .setPrettyPrinting()
            .create();

    // Inhalt der Datei, die angelegt wird, wenn sie noch fehlt
    private static final String DEFAULT_JSON = """
            {
              "catnessEnabled": true,
              "body": {
                "x": 0.0, "y": 12.0, "z": -6.0,
                "xRot": 90.0, "yRot": 0.0, "zRot": 0.0,
                "xScale": 0.75, "yScale": 1.30, "zScale": 0.75
              },
              "head": {
                "x": 0.0, "y": 11.0, "z": -8.0,
                "xRot": 0.0, "yRot": 0.0, "zRot": 0.0,
                "xScale": 0.75, "yScale": 0.75, "zScale": 0.75
              },
              "rightArm": {
                "x": -2.0, "y": 13.0, "z": -5.0,
                "xRot": 0.0, "yRot": 0.0, "zRot": 0.0,
                "xScale": 0.55, "yScale": 0.75, "zScale": 0.60
              },
              "leftArm": {
                "x": 2.0, "y": 13.0, "z": -5.0,
                "xRot": 0.0, "yRot": 0.0, "zRot": 0.0,
                "xScale": 0.55, "yScale": 0.75, "zScale": 0.60
              },
              "rightLeg": {
                "x": -1.5, "y": 14.0, "z": 4.0,
                "xRot": 0.0, "yRot": 0.0, "zRot": 0.0,
                "xScale": 0.55, "yScale": 0.65, "zScale": 0.60
              },
              "leftLeg": {
                "x": 1.5, "y": 14.0, "z": 4.0,
                "xRot": 0.0, "yRot": 0.0, "zRot": 0.0,
                "xScale": 0.55, "yScale": 0.65, "zScale": 0.60
              },
              "animation": {
                "walkSpeed": 0.6662,
                "walkStrength": 0.8,
                "frontRightPhase": 3.1415927,
                "frontLeftPhase": 0.0,
                "backRightPhase": 0.0,
                "backLeftPhase": 3.1415927
              }
            }
            """;

    /**
     * This is volatile so that a Settings reference published by reload on the tick thread is seen
     * by any thread calling get; it is replaced whole and never mutated.
     */
    private static volatile Settings current = defaultSettings();
    /**
     * This holds the text of the last successfully parsed file. It is updated only after a parse
     * succeeds, so a broken file is parsed and its error logged again at every check until its
     * text changes.
     */
    private static String lastContent = "";
    /**
     * Because of the pre-increment, ticks one to four return early and the fifth resets the
     * counter and reloads.
     */
    private static int tickCounter = 0;

    private CatnessLiveConfig() {
    }

    /**
     * A later call can return a newer snapshot, so a caller that reads several values should keep
     * the one returned object rather than calling again per value.
     */
    public static Settings get() {
        return current;
    }

    // Prüft alle 5 Client-Ticks, ob sich die Datei geändert hat
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Client tick events fire in both the START and END phases, so filtering to END gives one
        // count per tick.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        // The counter does not advance while this field is null, so no file access happens then.
        if (Minecraft.m_91087_().f_91073_ == null) {
            return;
        }
        if (++tickCounter < 5) {
            return;
        }
        tickCounter = 0;
        reload();
    }

    private static void reload() {
        try {
            // Creating the file before reading means that deleting it while the game runs restores
            // the defaults at the next check, because the new text differs from lastContent.
            createFileIfMissing();

            String content = Files.readString(FILE, StandardCharsets.UTF_8);
            if (content.equals(lastContent)) {
                return;
            }

            JsonElement parsed = JsonParser.parseString(content);
            if (!parsed.isJsonObject()) {
                throw new IllegalStateException("Die JSON-Wurzel muss ein Objekt sein.");
            }

            JsonObject root = parsed.getAsJsonObject();
            // A fresh default set supplies the fallback for every key that is absent or invalid in
            // the file.
            Settings defaults = defaultSettings();

            Settings updated = new Settings(
                    getBoolean(root, "catnessEnabled", defaults.enabled()),
                    readPart(root, "body", defaults.body()),
                    readPart(root, "head", defaults.head()),
                    readPart(root, "rightArm", defaults.rightArm()),
                    readPart(root, "leftArm", defaults.leftArm()),
                    readPart(root, "rightLeg", defaults.rightLeg()),
                    readPart(root, "leftLeg", defaults.leftLeg()),
                    readAnimation(root, defaults.animation())
            );

            // The Settings object is assigned only after every part has been built. Any exception
            // above therefore leaves the previous Settings in place.
            current = updated;
            lastContent = content;
            System.out.println("[CatFood] Catness-Konfiguration geladen: " + FILE);
        } catch (Exception exception) {
            // IO failures, JSON syntax errors and the non-object-root error all end here. The old
            // settings stay active and the file is tried again five ticks later.
            System.err.println("[CatFood] Fehler beim Laden der Catness-Konfiguration: " + FILE);
            exception.printStackTrace();
        }
    }

    private static void createFileIfMissing() throws IOException {
        Path directory = FILE.getParent();
        // createDirectories does nothing if the folder already exists. The null guard covers a
        // path that has no parent.
        if (directory != null) {
            Files.createDirectories(directory);
        }

        // An existing file is never overwritten, so edits survive restarts.
        if (!Files.exists(FILE)) {
            Files.writeString(FILE, DEFAULT_JSON, StandardCharsets.UTF_8);
            System.out.println("[CatFood] Neue Catness-Datei erstellt: " + FILE);
        }
    }

    private static PartSettings readPart(JsonObject root, String name, PartSettings defaults) {
        // A part key that is absent, or whose value is an array or a primitive, yields the whole
        // default part.
        if (!root.has(name) || !root.get(name).isJsonObject()) {
            return defaults;
        }

        JsonObject part = root.getAsJsonObject(name);
        // Fields fall back one at a time. For example, "body": {"y": 10} gives y = 10 and takes
        // the other eight body values from defaults.
        return new PartSettings(
                getFloat(part, "x", defaults.x()),
                getFloat(part, "y", defaults.y()),
                getFloat(part, "z", defaults.z()),
                getFloat(part, "xRot", defaults.xRot()),
                getFloat(part, "yRot", defaults.yRot()),
                getFloat(part, "zRot", defaults.zRot()),
                getFloat(part, "xScale", defaults.xScale()),
                getFloat(part, "yScale", defaults.yScale()),
                getFloat(part, "zScale", defaults.zScale())
        );
    }

    private static AnimationSettings readAnimation(JsonObject root, AnimationSettings defaults) {
        if (!root.has("animation") || !root.get("animation").isJsonObject()) {
            return defaults;
        }

        JsonObject animation = root.getAsJsonObject("animation");
        return new AnimationSettings(
                getFloat(animation, "walkSpeed", defaults.walkSpeed()),
                getFloat(animation, "walkStrength", defaults.walkStrength()),
                getFloat(animation, "frontRightPhase", defaults.frontRightPhase()),
                getFloat(animation, "frontLeftPhase", defaults.frontLeftPhase()),
                getFloat(animation, "backRightPhase", defaults.backRightPhase()),
                getFloat(animation, "backLeftPhase", defaults.backLeftPhase())
        );
    }

    private static float getFloat(JsonObject object, String key, float fallback) {
        try {
            // A missing key or a JSON null returns the fallback without calling getAsFloat.
            if (!object.has(key) || object.get(key).isJsonNull()) {
                return fallback;
            }

            float value = object.get(key).getAsFloat();
            // A string such as "NaN" parses to a non-finite float, so the check returns the
            // fallback. A non-numeric string or an object makes getAsFloat throw, and the catch
            // returns the fallback.
            return Float.isFinite(value) ? value : fallback;
        } catch (RuntimeException ignored) {
            return fallback;
        }
    }

    private static boolean getBoolean(JsonObject object, String key, boolean fallback) {
        try {
            if (!object.has(key) || object.get(key).isJsonNull()) {
                return fallback;
            }
            // Gson parses a quoted string with Boolean.parseBoolean, so "yes" yields false rather
            // than the fallback. An array or an object throws and falls back.
            return object.get(key).getAsBoolean();
        } catch (RuntimeException ignored) {
            return fallback;
        }
    }

    private static Settings defaultSettings() {
        // These numbers match DEFAULT_JSON, so a freshly created file and a missing key give the
        // same values.
        PartSettings body = new PartSettings(0.0F, 12.0F, -6.0F, 90.0F, 0.0F, 0.0F, 0.75F, 1.30F, 0.75F);
        PartSettings head = new PartSettings(0.0F, 11.0F, -8.0F, 0.0F, 0.0F, 0.0F, 0.75F, 0.75F, 0.75F);
        PartSettings rightArm = new PartSettings(-2.0F, 13.0F, -5.0F, 0.0F, 0.0F, 0.0F, 0.55F, 0.75F, 0.60F);
        PartSettings leftArm = new PartSettings(2.0F, 13.0F, -5.0F, 0.0F, 0.0F, 0.0F, 0.55F, 0.75F, 0.60F);
        PartSettings rightLeg = new PartSettings(-1.5F, 14.0F, 4.0F, 0.0F, 0.0F, 0.0F, 0.55F, 0.65F, 0.60F);
        PartSettings leftLeg = new PartSettings(1.5F, 14.0F, 4.0F, 0.0F, 0.0F, 0.0F, 0.55F, 0.65F, 0.60F);
        // The diagonal leg pairs share a phase: front-right and back-left use pi, front-left and
        // back-right use 0.
        AnimationSettings animation = new AnimationSettings(0.6662F, 0.80F, (float) Math.PI, 0.0F, 0.0F, (float) Math.PI);

        return new Settings(true, body, head, rightArm, leftArm, rightLeg, leftLeg, animation);
    }

    /**
     * The enabled flag and every part are bundled into one record so that readers never see a mix
     * of old and new values.
     */
    public record Settings(
            boolean enabled,
            PartSettings body,
            PartSettings head,
            PartSettings rightArm,
            PartSettings leftArm,
            PartSettings rightLeg,
            PartSettings leftLeg,
            AnimationSettings animation
    ) {
    }

    public record PartSettings(
            float x,
            float y,
            float z,
            float xRot,
            float yRot,
            float zRot,
            float xScale,
            float yScale,
            float zScale
    ) {
        /**
         * Fields are written directly into the given part, overwriting whatever it held before.
         */
        public void apply(ModelPart part) {
            part.f_104200_ = x;
            part.f_104201_ = y;
            part.f_104202_ = z;
            // The stored rotations are in degrees and are multiplied by pi/180; for example, the
            // default body xRot of 90 becomes about 1.5708.
            part.f_104203_ = xRot * ((float) Math.PI / 180.0F);
            part.f_104204_ = yRot * ((float) Math.PI / 180.0F);
            part.f_104205_ = zRot * ((float) Math.PI / 180.0F);
            part.f_233553_ = xScale;
            part.f_233554_ = yScale;
            part.f_233555_ = zScale;
        }
    }

    public record AnimationSettings(
            float walkSpeed,
            float walkStrength,
            float frontRightPhase,
            float frontLeftPhase,
            float backRightPhase,
            float backLeftPhase
    ) {
    }
}

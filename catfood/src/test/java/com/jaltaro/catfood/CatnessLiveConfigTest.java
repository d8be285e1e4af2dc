/*
 * Exercises CatnessLiveConfig by writing its JSON file, advancing the client with Minecraft.tick
 * and reading the Settings it publishes. One shared Game supplies the client level that must be
 * set for ticks to count. The after-all hook deletes the file and ticks five more times, so the
 * tests that follow see the defaults again.
 */
package com.jaltaro.catfood;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jaltaro.catfood.CatnessLiveConfig.PartSettings;
import com.jaltaro.catfood.CatnessLiveConfig.Settings;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

class CatnessLiveConfigTest {
    private static final Path FILE = Path.of("config/catfood/catnessdatafile.json");
    private static final Game GAME = new Game();

    private static void tick(int times) {
        for (int i = 0; i < times; i++) {
            Minecraft.m_91087_().tick();
        }
    }

    private static void write(String json) throws Exception {
        Files.createDirectories(FILE.getParent());
        Files.writeString(FILE, json);
    }

    @AfterAll
    static void leaveTheDefaultsLoaded() throws Exception {
        Minecraft.m_91087_().f_91073_ = GAME.clientLevel;
        Files.deleteIfExists(FILE);
        tick(5);
    }

    @Test
    void everyFifthEndTickWithAWorldChecksTheFile() throws Exception {
        write("{\"head\":{\"y\":1}}");
        Settings before = CatnessLiveConfig.get();
        // The test does not know where earlier ticks left the five-tick cycle, so it ticks until
        // the published Settings object changes, at most five times.
        for (int i = 0; i < 5 && CatnessLiveConfig.get() == before; i++) {
            tick(1);
        }
        assertEquals(1F, CatnessLiveConfig.get().head().y());

        write("{\"head\":{\"y\":2}}");
        // Ticks with a null field here do not count toward the cycle. Four more with the level
        // back still show y 1, and the fifth loads y 2.
        Minecraft.m_91087_().f_91073_ = null;
        tick(4);
        Minecraft.m_91087_().f_91073_ = GAME.clientLevel;
        tick(4);
        assertEquals(1F, CatnessLiveConfig.get().head().y());
        tick(1);
        assertEquals(2F, CatnessLiveConfig.get().head().y());
    }

    @Test
    void theFileIsCreatedReadAndFallsBackFieldByField() throws Exception {
        Files.deleteIfExists(FILE);
        // A missing file is recreated within five ticks, and the defaults are published.
        tick(5);
        assertTrue(Files.exists(FILE));
        Settings d = CatnessLiveConfig.get();
        assertEquals(new PartSettings(0, 11, -8, 0, 0, 0, .75F, .75F, .75F), d.head());

        // catnessEnabled false and head y 3 are taken. The non-object body, the string x and z,
        // which is beyond float range, each fall back to their defaults.
        write("{\"catnessEnabled\":false,\"body\":1,\"head\":{\"x\":\"abc\",\"y\":3,\"z\":1e40}}");
        tick(5);
        Settings partial = CatnessLiveConfig.get();
        PartSettings head = new PartSettings(0, 3, -8, 0, 0, 0, .75F, .75F, .75F);
        assertEquals(new Settings(false, d.body(), head, d.rightArm(), d.leftArm(), d.rightLeg(), d.leftLeg(),
                d.animation()), partial);
        tick(5);
        // An unchanged file keeps the same Settings instance instead of building an equal one.
        assertSame(partial, CatnessLiveConfig.get());

        // Empty, non-object and truncated JSON are ignored, and the last good Settings stays in
        // place.
        for (String bad : new String[] {"", "[1]", "{\"head\":"}) {
            write(bad);
            tick(5);
            assertSame(partial, CatnessLiveConfig.get(), bad);
        }
        write("{}");
        tick(5);
        assertNotSame(partial, CatnessLiveConfig.get());
        // An empty object is a valid file, so a new Settings equal to the defaults replaces the
        // partial one.
        assertEquals(d, CatnessLiveConfig.get());
    }
}

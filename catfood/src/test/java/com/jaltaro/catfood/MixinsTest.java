/*
 * Checks the behaviour the mod adds to vanilla classes: steering a ridden hyper cat, the smaller
 * hitbox under catness, the player model's cat pose from the live config file, and first-person
 * hands. A config change shows only after five client ticks, which writeConfig supplies through
 * tickConfig. The after-all hook deletes the file and ticks again so later classes load the
 * defaults.
 */
package com.jaltaro.catfood;

import static com.jaltaro.catfood.CatFoodEventsTest.cap;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jaltaro.catfood.ModSetup.ModEffects;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.loading.FMLPaths;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

class MixinsTest {
    /**
     * Converts degrees to radians so model rotations can be compared.
     */
    private static final float DEG = (float) Math.PI / 180.0F;
    private final Game game = new Game();

    @Test
    void theRiderSteersAHyperCat() {
        Cat cat = game.cat("tabby");
        cap(cat).setHyper(true);
        game.player.m_7998_(cat, true);
        game.player.m_146922_(90.0F);
        game.player.m_146926_(-40.0F);

        // A forward input of 1 moves the cat -0.3 on x and nothing on z, in the direction of the
        // 90 set on the rider. The cat takes on 90 itself, and the -40 arrives halved as -20.
        assertMoves(cat, 0.0F, 1.0F, -0.3, 0.0);
        assertEquals(90.0F, cat.m_146908_());
        assertEquals(-20.0F, cat.m_146909_());
        // Backward input gives a quarter of the forward step, 0.075 against 0.3, in the opposite
        // direction. A sideways input of 1 gives 0.15 along z.
        assertMoves(cat, 0.0F, -1.0F, 0.075, 0.0);
        assertMoves(cat, 1.0F, 0.0F, 0.0, 0.15);

        ServerPlayer second = new ServerPlayer(game.level);
        // A second rider is refused while the cat is occupied.
        assertFalse(second.m_7998_(cat, false));

        cap(cat).setHyper(false);
        // Without the hyper flag, the same input does not move the cat.
        assertMoves(cat, 0.0F, 1.0F, 0.0, 0.0);
    }

    @Test
    void catnessShrinksThePlayersHitbox() {
        Player player = game.player;
        // A two-tick effect. The first tick shows the cat size: width 0.6, height 0.7 and eye
        // height 0.55. The second tick shows 1.8 and 1.62 once the effect has run out.
        player.m_7292_(new MobEffectInstance(ModEffects.CATNESS.get(), 2, 0));

        player.tick();
        assertArrayEquals(new float[] {0.6F, 0.7F, 0.55F}, size(player));

        player.tick();
        assertArrayEquals(new float[] {0.6F, 1.8F, 1.62F}, size(player));
    }

    @Test
    void catnessPosesThePlayerModelAsACatFromTheLiveConfig() throws Exception {
        AbstractClientPlayer player = new AbstractClientPlayer(game.clientLevel);
        PlayerModel<AbstractClientPlayer> model = new PlayerModel<>(PlayerModel.createRoot());
        model.setupAnim(player, 0.0F, 0.0F, 0.0F, 30.0F, 0.0F);
        assertPart(model.f_102810_, 0, 0, 0, 0, 1);
        assertEquals(30 * DEG, model.f_102808_.f_104204_, 1e-6, "without the effect the head still turns");

        player.m_7292_(new MobEffectInstance(ModEffects.CATNESS.get(), -1, 0));
        // Only body fields are given, so everything else keeps its default. That is why the body's
        // z is -6 and its x scale is 0.75.
        writeConfig("{\"body\": {\"y\": 10.0, \"xRot\": 45.0, \"yScale\": 2.0}}");
        model.setupAnim(player, 1.0F, 0.5F, 0.0F, 30.0F, 10.0F);

        // Body y 10, pitch 45 degrees and y scale 2 come from the file. The head keeps its default
        // 11, -8 and 0.75, pitches by the last argument of 10 degrees and turns by the 30 degrees.
        assertPart(model.f_102810_, 0, 10, -6, 45 * DEG, 0.75F);
        assertEquals(2.0F, model.f_102810_.f_233554_);
        assertPart(model.f_102808_, 0, 11, -8, 10 * DEG, 0.75F);
        assertEquals(30 * DEG, model.f_102808_.f_104204_, 1e-6);
        // Swing strength is the 0.5 passed in times 0.8. With 1.0 as the first argument, the two
        // arms are half a turn apart: cos(0.6662 + π) against cos(0.6662).
        float strength = 0.5F * 0.8F;
        assertEquals((float) Math.cos(0.6662F + Math.PI) * strength, model.f_102811_.f_104203_, 1e-6);
        assertEquals((float) Math.cos(0.6662F) * strength, model.f_102812_.f_104203_, 1e-6);
        assertEquals(model.f_102813_.f_104201_, model.f_103377_.f_104201_, "overlays follow their parts");

        // Turning catness off in the file restores the plain pose while the effect is still on.
        writeConfig("{\"catnessEnabled\": false}");
        model.setupAnim(player, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        assertPart(model.f_102810_, 0, 0, 0, 0, 1);
    }

    @Test
    void theFirstPersonHandOfACatnessPlayerStaysAHand() {
        AbstractClientPlayer player = new AbstractClientPlayer(game.clientLevel);
        player.m_7292_(new MobEffectInstance(ModEffects.CATNESS.get(), -1, 0));
        PlayerRenderer renderer = new PlayerRenderer();
        PlayerModel<AbstractClientPlayer> model = renderer.m_7200_();

        // Null pose and buffer are enough here. Each arm and its overlay end at x -5 or 5 and y 2,
        // unrotated and unscaled, rather than in the cat pose.
        renderer.renderRightHand(null, null, 0, player);
        assertPart(model.f_102811_, -5, 2, 0, 0, 1);
        assertPart(model.f_103375_, -5, 2, 0, 0, 1);

        renderer.renderLeftHand(null, null, 0, player);
        assertPart(model.f_102812_, 5, 2, 0, 0, 1);
        assertPart(model.f_103374_, 5, 2, 0, 0, 1);
    }

    @Test
    void thePlayerModelMixinIsWoven() {
        // Looks on PlayerModel for a method whose name ends with the mixin's suffix.
        assertTrue(Arrays.stream(PlayerModel.class.getDeclaredMethods())
                .anyMatch(method -> method.getName().endsWith("catfood$syncCatnessOverlays")));
    }

    @AfterAll
    static void restoreDefaultConfig() throws Exception {
        Files.deleteIfExists(configFile());
        tickConfig();
    }

    /**
     * Sets the rider's two input fields, runs one cat tick and compares the change in x and z
     * within 1e-6.
     */
    private static void assertMoves(Cat cat, float strafe, float forward, double dx, double dz) {
        Player rider = (Player) cat.m_146895_();
        rider.f_20900_ = strafe;
        rider.f_20902_ = forward;
        double x = cat.m_20185_();
        double z = cat.m_20189_();
        cat.tick();
        assertEquals(dx, cat.m_20185_() - x, 1e-6);
        assertEquals(dz, cat.m_20189_() - z, 1e-6);
    }

    private static float[] size(Player player) {
        return new float[] {player.m_20205_(), player.getBbHeight(), player.getEyeHeight()};
    }

    /**
     * x scale is the only scale checked here; callers check y scale separately.
     */
    private static void assertPart(ModelPart part, float x, float y, float z, float xRot, float xScale) {
        assertArrayEquals(new float[] {x, y, z, xRot, xScale},
                new float[] {part.f_104200_, part.f_104201_, part.f_104202_, part.f_104203_, part.f_233553_}, 1e-6F);
    }

    private static Path configFile() {
        return FMLPaths.CONFIGDIR.get().resolve("catfood").resolve("catnessdatafile.json");
    }

    private static void writeConfig(String json) throws Exception {
        Files.createDirectories(configFile().getParent());
        Files.writeString(configFile(), json);
        tickConfig();
    }

    private static void tickConfig() {
        for (int tick = 0; tick < 5; tick++) {
            Minecraft.m_91087_().tick();
        }
    }
}

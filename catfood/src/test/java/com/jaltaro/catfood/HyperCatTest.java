/*
 * Checks hyper-cat behaviour on server and client: the capability's presence and persistence,
 * syncing of the hyper flag, interaction, render scale, particles and the immortal revival.
 * clientCopy adds a cat with the server cat's id to the Game's client level, so synced updates
 * have an entity to land on.
 */
package com.jaltaro.catfood;

import static com.jaltaro.catfood.CatFoodEventsTest.cap;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jaltaro.catfood.ModSetup.ModParticle;
import com.jaltaro.catfood.cap.HyperCatCapProvider;
import com.jaltaro.catfood.particle.HyperParticle;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class HyperCatTest {
    private final Game game = new Game();

    @Test
    void everyCatGetsTheCapabilityAndItsFlagsAreSavedWithTheCat() {
        Cat cat = game.cat("tabby");
        // Cats get the capability, and this player has none.
        assertFalse(game.player.getCapability(HyperCatCapProvider.HYPER_CAT).isPresent());
        cap(cat).setHyper(true);
        cap(cat).setImmortal(true);

        // The new cat gets the flags only through the saved tag, so this checks the capability's
        // NBT.
        Cat loaded = new Cat(game.level, "tabby");
        loaded.load(cat.saveWithoutId(new CompoundTag()));

        assertTrue(cap(loaded).isHyper() && cap(loaded).isImmortal());
        assertFalse(cap(loaded).isHyperHyper());
    }

    @Test
    void theHyperFlagReachesTheClientCopy() {
        ServerPlayer other = new ServerPlayer(game.level);
        game.level.addFreshEntity(other);
        Cat cat = game.cat("tabby");
        // The copy exists before feeding, so the sync has a client entity with the cat's id.
        Cat copy = clientCopy(cat);
        cat.m_21828_(game.player);

        game.feed(cat, "hyper_cat_food", 1);

        assertTrue(cap(copy).isHyper());
        // Both players were present before the cat appeared, so each counts one message on first
        // sight and one for the hyper change.
        assertEquals(2, other.received.size(), "its state on first sight, then the change");
        assertEquals(2, game.player.received.size());

        // The client flag is cleared by hand before a new player joins. Its single first-sight
        // message carries the server's current state and sets the copy back to hyper.
        cap(copy).setHyper(false);
        ServerPlayer late = new ServerPlayer(game.level);
        game.level.addFreshEntity(late);
        assertEquals(1, late.received.size());
        assertTrue(cap(copy).isHyper());
    }

    @Test
    void clickingAHyperCatTogglesSittingOrMountsIt() {
        Cat cat = game.cat("tabby");
        game.player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        // An empty hand on a cat that is not hyper does nothing.
        assertEquals(InteractionResult.PASS, game.player.interactOn(cat, InteractionHand.MAIN_HAND));
        assertNull(game.player.getVehicle());

        cap(cat).setHyper(true);
        game.player.setShiftKeyDown(true);
        // On a hyper cat, a sneaking click sets m_21827_ to true and does not mount the player.
        assertEquals(InteractionResult.SUCCESS, game.player.interactOn(cat, InteractionHand.MAIN_HAND));
        assertTrue(cat.m_21827_());
        assertNull(game.player.getVehicle());

        game.player.setShiftKeyDown(false);
        // A click without sneaking sets m_21827_ back to false and mounts the player on the cat.
        assertEquals(InteractionResult.SUCCESS, game.player.interactOn(cat, InteractionHand.MAIN_HAND));
        assertFalse(cat.m_21827_());
        assertSame(cat, game.player.getVehicle());
    }

    @Test
    void aHyperCatIsDrawnTwiceAsLarge() {
        Cat hyper = clientCopy(game.cat("tabby"));
        cap(hyper).setHyper(true);
        PoseStack hyperPose = new PoseStack();
        PoseStack normalPose = new PoseStack();

        // Separate renderers and poses, so only the cat's flag differs between the two recorded
        // scales.
        new LivingEntityRenderer<Cat>().render(hyper, hyperPose);
        new LivingEntityRenderer<Cat>().render(clientCopy(game.cat("red")), normalPose);

        assertEquals(List.of(2.0F, 2.0F, 2.0F), List.of(hyperPose.scaleX, hyperPose.scaleY, hyperPose.scaleZ));
        assertEquals(List.of(1.0F, 1.0F, 1.0F), List.of(normalPose.scaleX, normalPose.scaleY, normalPose.scaleZ));
    }

    @Test
    void aHyperCatSendsParticlesEveryThirdTick() {
        List<Particle> made = Minecraft.m_91087_().particleEngine.particles;
        made.clear();
        Cat hyper = game.cat("tabby");
        cap(hyper).setHyper(true);
        Cat normal = game.cat("red");

        // Six ticks of each cat. The hyper cat makes a send on two of them, and the normal cat
        // makes none.
        for (int tick = 0; tick < 6; tick++) {
            hyper.tick();
            normal.tick();
        }

        assertEquals(List.of(new ServerLevel.SentParticles(ModParticle.HYPER_PARTICLE.get(), 0, 0.05, 0, 2),
                new ServerLevel.SentParticles(ModParticle.HYPER_PARTICLE.get(), 0, 0.05, 0, 2)),
                game.level.sentParticles);
        // The two sends become four client particles, all HyperParticle, so they come from the
        // registered provider.
        assertEquals(4, made.size());
        assertTrue(made.stream().allMatch(HyperParticle.class::isInstance));
    }

    @Test
    void onlyAnImmortalCatIsRevived() {
        Cat immortal = game.cat("tabby");
        cap(immortal).setImmortal(true);
        // The cat is set on fire to check that the revival also puts it out.
        immortal.setSecondsOnFire(5);
        Cat mortal = game.cat("red");

        immortal.hurt(50.0F);
        mortal.hurt(50.0F);

        assertTrue(immortal.isAlive());
        assertEquals(10.0F, immortal.getHealth());
        assertFalse(immortal.isOnFire());
        assertEquals(List.of(new ServerLevel.SentParticles(ParticleTypes.f_123767_, 0, 1, 0, 100)),
                game.level.sentParticles);
        assertEquals(1, game.level.sounds.size());
        assertSame(SoundEvents.f_12513_, game.level.sounds.get(0).sound());
        assertNull(game.level.sounds.get(0).player());
        assertFalse(mortal.isAlive());
        // Only the immortal cat adds the particle send and the sound; the mortal cat dies and is
        // gone from the id lookup.
        assertNull(game.level.m_6815_(mortal.m_19879_()));
    }

    /**
     * The copy is always a tabby whatever the server cat is; only the shared id ties the two
     * together.
     */
    private Cat clientCopy(Cat cat) {
        Cat copy = new Cat(game.clientLevel, "tabby");
        copy.setId(cat.m_19879_());
        game.clientLevel.addFreshEntity(copy);
        return copy;
    }
}

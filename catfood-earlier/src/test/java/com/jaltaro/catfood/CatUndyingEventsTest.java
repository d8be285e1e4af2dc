/*
 * Checks that the death handler cancels a LivingDeathEvent only for a cat whose hyper-cat
 * capability is flagged immortal, and that such a cat ends with 10 health even after
 * m_21153_(0.0F). The cap helper from CatFoodEventsTest reads the capability, and each test
 * instance builds its own Game.
 */
package com.jaltaro.catfood;

import static com.jaltaro.catfood.CatFoodEventsTest.cap;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.world.entity.animal.Cat;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

import org.junit.jupiter.api.Test;

class CatUndyingEventsTest {
    private final Game game = new Game();

    @Test
    void onlyACatMadeImmortalIsRevived() {
        Cat mortal = game.cat("red");
        LivingDeathEvent death = new LivingDeathEvent(mortal);
        CatUndyingEvents.onCatDeath(death);
        // A cat that was never flagged is not revived, and the handler does not set the immortal
        // flag itself.
        assertFalse(death.isCanceled());
        assertFalse(cap(mortal).isImmortal());

        Cat immortal = game.cat("tabby");
        cap(immortal).setImmortal(true);
        immortal.m_21153_(0.0F);
        death = new LivingDeathEvent(immortal);
        CatUndyingEvents.onCatDeath(death);
        assertTrue(death.isCanceled());
        assertEquals(10.0F, immortal.getHealth());
    }
}

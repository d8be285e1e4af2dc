// Stand-in for the game (Forge 47 / Minecraft 1.20.1): a plain replacement that lets the mod run here.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    private final PathNavigation navigation = new PathNavigation();
    private boolean noAi;

    public Mob(Level level, float maxHealth, double movementSpeed) {
        super(level, maxHealth, movementSpeed);
    }

    /** A mob is not steered by its rider unless a mod says so. */
    @Override
    public LivingEntity getControllingPassenger() {
        return null;
    }

    public void m_21557_(boolean noAi) {
        this.noAi = noAi;
    }

    public PathNavigation m_21573_() {
        return navigation;
    }
}

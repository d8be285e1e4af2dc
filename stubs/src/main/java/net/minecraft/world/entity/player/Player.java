// Stand-in for the game (Forge 47 / Minecraft 1.20.1): a plain replacement that lets the mod run here.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public abstract class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();
    public int foodLevel = 20;
    public float saturationLevel = 5.0F;

    protected Player(Level level) {
        super(level, 20.0F, 0.1);
    }

    public Abilities m_150110_() {
        return abilities;
    }

    /** Right-click on an entity: the mods see it first, and a cancelled click stops there. */
    public InteractionResult interactOn(Entity target, InteractionHand hand) {
        PlayerInteractEvent.EntityInteract event = new PlayerInteractEvent.EntityInteract(this, hand, target);
        // An uncancelled click gives PASS here; the game goes on to the target's own interaction
        // and the held item's.
        return MinecraftForge.EVENT_BUS.post(event) ? event.getCancellationResult() : InteractionResult.PASS;
    }

    public void eat(FoodProperties food) {
        foodLevel = Math.min(foodLevel + food.getNutrition(), 20);
        saturationLevel = Math.min(saturationLevel + food.getNutrition() * food.getSaturationModifier() * 2.0F, foodLevel);
    }

    @Override
    public void tick() {
        super.tick();
    }

    @Override
    public EntityDimensions getDimensions(Pose pose) {
        return EntityDimensions.m_20395_(0.6F, 1.8F);
    }

    @Override
    public float getStandingEyeHeight(Pose pose, EntityDimensions dimensions) {
        return 1.62F;
    }
}

// Stand-in for the game (Forge 47 / Minecraft 1.20.1): a plain replacement that lets the mod run here.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;

public class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<Attribute, Double> attributes = new HashMap<>();
    private final Map<InteractionHand, ItemStack> hands = new HashMap<>();
    private final float maxHealth;
    private float health;
    private boolean dead;
    public float f_20900_;
    public float f_20902_;
    public float f_20883_;
    public float f_20885_;

    public LivingEntity(Level level, float maxHealth, double movementSpeed) {
        super(level);
        this.maxHealth = maxHealth;
        this.health = maxHealth;
        attributes.put(Attributes.f_22279_, movementSpeed);
    }

    public boolean m_7292_(MobEffectInstance effect) {
        // Replaces any instance of the same effect outright; the game keeps the stronger or longer
        // one and lets Forge refuse it.
        effects.put(effect.getEffect(), effect);
        return true;
    }

    public boolean m_21023_(MobEffect effect) {
        return effects.containsKey(effect);
    }

    public MobEffectInstance getEffect(MobEffect effect) {
        return effects.get(effect);
    }

    public float getHealth() {
        return health;
    }

    public void m_21153_(float health) {
        this.health = Math.max(0.0F, Math.min(health, maxHealth));
    }

    public float m_21233_() {
        return maxHealth;
    }

    public boolean isAlive() {
        return !dead;
    }

    /** Damage that takes the health to 0 posts LivingDeathEvent; unless that is cancelled, it dies. */
    public void hurt(float amount) {
        // No armour or immunity ticks here, unlike the game's hurt.
        m_21153_(health - amount);
        if (health <= 0.0F && !MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this))) {
            dead = true;
            m_9236_().removeEntity(this);
        }
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hands.getOrDefault(hand, ItemStack.EMPTY);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        hands.put(hand, stack);
    }

    public double m_21133_(Attribute attribute) {
        return attributes.getOrDefault(attribute, attribute.getDefaultValue());
    }

    @Override
    public void tick() {
        super.tick();
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this));
        for (Iterator<MobEffectInstance> it = effects.values().iterator(); it.hasNext(); ) {
            if (!it.next().tick()) {
                it.remove();
            }
        }
        if (getControllingPassenger() instanceof Player player) {
            Vec3 input = getRiddenInput(player, new Vec3(player.f_20900_, 0.0, player.f_20902_));
            tickRidden(player, input);
            // The input is turned by this entity's yaw and scaled by its riding speed.
            double speed = getRiddenSpeed(player);
            double sin = Math.sin(m_146908_() * Math.PI / 180.0);
            double cos = Math.cos(m_146908_() * Math.PI / 180.0);
            // Sets the position straight, with no collision, unlike the game's travel.
            setPos(m_20185_() + (input.x * cos - input.z * sin) * speed, m_20186_() + input.y * speed,
                    m_20189_() + (input.z * cos + input.x * sin) * speed);
        }
    }

    protected Vec3 getRiddenInput(Player player, Vec3 input) {
        return input;
    }

    protected void tickRidden(Player player, Vec3 input) {
    }

    protected float getRiddenSpeed(Player player) {
        return (float) m_21133_(Attributes.f_22279_);
    }
}

// Stand-in for the game (Forge 47 / Minecraft 1.20.1): a plain replacement that lets the mod run here.
package net.minecraft.world.entity.animal;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** A tamable cat: 10 health, movement speed 0.3. */
public class Cat extends Mob {
    private final CatVariant variant;
    private Player owner;
    private boolean orderedToSit;

    /** The variant by name, e.g. "tabby" or "all_black". */
    public Cat(Level level, String variant) {
        super(level, 10.0F, 0.3);
        // Unlike the game, being tame here means only that an owner is set; the game keeps a
        // separate flag.
        this.variant = new CatVariant(new ResourceLocation("minecraft", "textures/entity/cat/" + variant + ".png"));
    }

    public CatVariant m_28554_() {
        return variant;
    }

    public boolean m_21824_() {
        return owner != null;
    }

    public void m_21828_(Player player) {
        owner = player;
    }

    public Player getOwner() {
        return owner;
    }

    public void m_21839_(boolean orderedToSit) {
        this.orderedToSit = orderedToSit;
    }

    public boolean m_21827_() {
        return orderedToSit;
    }
}

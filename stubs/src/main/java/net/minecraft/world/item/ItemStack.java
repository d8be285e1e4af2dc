// Stand-in for the game (Forge 47 / Minecraft 1.20.1): a plain replacement that lets the mod run here.
package net.minecraft.world.item;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private int count;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /**
     * An empty stack gives null here, where the game returns air.
     */
    public Item m_41720_() {
        return count > 0 ? item : null;
    }

    public void m_41774_(int amount) {
        count = Math.max(0, count - amount);
    }

    public int getCount() {
        return count;
    }
}

/*
 * Loads the mod, gives the client a level, then builds a server and puts a player holding 16 cat
 * food and a tabby cat into its overworld. The player uses the main hand on the cat, and the
 * results are printed: the click result, the cat's tamed flag and owner, a persistent-data
 * counter, the food left, and whether catfood:delicious is done. The client level matters because
 * the server level only makes particles on the client when one is set.
 */
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Loads the mod through the stand-in game, then a player right-clicks a wild tabby cat while
 * holding cat food, and the outcome is printed.
 */
public class FeedCat {
    public static void main(String[] args) throws Exception {
        ModLoader.load();
        // Without this level, ServerLevel.m_8767_ still records the particles it sends but makes
        // none on the client.
        Minecraft.m_91087_().f_91073_ = new ClientLevel();
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = server.overworld();

        ServerPlayer player = new ServerPlayer(level);
        // The player goes in before the cat, so adding the cat posts a StartTracking event for
        // this player and the cat.
        level.addFreshEntity(player);
        player.setItemInHand(InteractionHand.MAIN_HAND,
                new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("catfood", "cat_food")), 16));
        Cat cat = new Cat(level, "tabby");
        level.addFreshEntity(cat);

        System.out.println("click:            " + player.interactOn(cat, InteractionHand.MAIN_HAND));
        System.out.println("tamed:            " + cat.m_21824_());
        System.out.println("owner is player:  " + (cat.getOwner() == player));
        // m_128451_ gives 0 for a key that was never stored as an int.
        System.out.println("tabby_cat_food:   " + player.getPersistentData().m_128451_("tabby_cat_food"));
        System.out.println("cat food left:    " + player.m_21120_(InteractionHand.MAIN_HAND).getCount() + " of 16");
        System.out.println("catfood:delicious: " + player.m_8960_().isDone(
                server.m_129889_().m_136041_(new ResourceLocation("catfood", "delicious"))));
    }
}

// Stand-in for the game (Forge 47 / Minecraft 1.20.1): a plain replacement that lets the mod run here.
package net.minecraft.world.entity.animal;

import net.minecraft.resources.ResourceLocation;

public record CatVariant(ResourceLocation f_218151_) {
}

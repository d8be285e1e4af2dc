// Stand-in for the game (Forge 47 / Minecraft 1.20.1): a plain replacement that lets the mod run here.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent extends Component {
    MutableComponent(String text) {
        super(text);
    }

    public MutableComponent m_130940_(ChatFormatting formatting) {
        style = formatting;
        return this;
    }
}

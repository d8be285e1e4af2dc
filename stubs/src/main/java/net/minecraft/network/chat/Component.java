// Stand-in for the game (Forge 47 / Minecraft 1.20.1): a plain replacement that lets the mod run here.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class Component {
    protected final String text;
    protected ChatFormatting style;

    protected Component(String text) {
        this.text = text;
    }

    public static MutableComponent m_237113_(String text) {
        return new MutableComponent(text);
    }

    public String getString() {
        return text;
    }

    /** The formatting set by withStyle, or null. */
    public ChatFormatting getStyle() {
        return style;
    }
}

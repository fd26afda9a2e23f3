// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final boolean translatable;
    public ChatFormatting style;

    MutableComponent(String text, boolean translatable) { this.text = text; this.translatable = translatable; }

    public MutableComponent m_130940_(ChatFormatting style) { this.style = style; return this; }

    public String getString() { return translatable ? Language.get(text) : text; }

    public String toString() { return getString(); }
}

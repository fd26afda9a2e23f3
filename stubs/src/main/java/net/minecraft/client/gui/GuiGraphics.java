// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.item.ItemStack;

/** Draws nothing; keeps the strings and items it is asked to draw. */
public class GuiGraphics {
    public final List<String> strings = new ArrayList<>();
    public final List<ItemStack> items = new ArrayList<>();
    public final List<ItemStack> tooltips = new ArrayList<>();

    public void m_280137_(Font font, String text, int x, int y, int color) { strings.add(text); }

    public int m_280488_(Font font, String text, int x, int y, int color) { strings.add(text); return x; }

    public void m_280480_(ItemStack stack, int x, int y) { items.add(stack); }

    public void m_280370_(Font font, ItemStack stack, int x, int y) {}

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {}

    public void m_280588_(int x1, int y1, int x2, int y2) {}

    public void m_280618_() {}

    public void m_280153_(Font font, ItemStack stack, int x, int y) { tooltips.add(stack); }
}

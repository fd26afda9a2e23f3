// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";

    public EditBox(Font font, int x, int y, int w, int h, Component message) { super(x, y, w, h, message); }

    public String m_94155_() { return value; }

    /** As a keyboard would type it. */
    public void setValue(String value) { this.value = value; }
}

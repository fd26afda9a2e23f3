// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    public int x, y, width, height;
    public boolean f_93623_ = true;
    public final Component message;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public boolean isInside(double mx, double my) { return mx >= x && my >= y && mx < x + width && my < y + height; }

    /**
     * Always false in this stub, unlike the game's widget, which can take a click inside itself.
     */
    public boolean mouseClicked(double mx, double my, int button) { return false; }

    public void render(GuiGraphics graphics) {}
}

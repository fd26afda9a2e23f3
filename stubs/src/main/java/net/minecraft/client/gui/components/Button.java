// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    private final OnPress onPress;

    private Button(int x, int y, int w, int h, Component message, OnPress onPress) {
        super(x, y, w, h, message);
        this.onPress = onPress;
    }

    public static Builder m_253074_(Component message, OnPress onPress) { return new Builder(message, onPress); }

    /** Pressed when clicked inside it while active. */
    public boolean mouseClicked(double mx, double my, int button) {
        // Ignores which mouse button was pressed and plays no sound, unlike the game's button,
        // which answers only the left button and clicks.
        if (!f_93623_ || !isInside(mx, my)) return false;
        onPress.onPress(this);
        return true;
    }

    public void render(GuiGraphics graphics) { graphics.strings.add(message.getString()); }

    public interface OnPress {
        void onPress(Button button);
    }

    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        private int x, y, w = 150, h = 20;

        Builder(Component message, OnPress onPress) { this.message = message; this.onPress = onPress; }

        public Builder m_252987_(int x, int y, int w, int h) { this.x = x; this.y = y; this.w = w; this.h = h; return this; }

        public Button m_253136_() { return new Button(x, y, w, h, message, onPress); }
    }
}

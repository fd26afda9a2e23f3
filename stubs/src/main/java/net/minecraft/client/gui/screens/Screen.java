// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public class Screen {
    protected final Component title;
    protected Minecraft minecraft;
    protected Font f_96547_;
    public int f_96543_, f_96544_;
    public final List<AbstractWidget> widgets = new ArrayList<>();

    protected Screen(Component title) { this.title = title; }

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.f_96547_ = minecraft.f_91062_;
        this.f_96543_ = width;
        this.f_96544_ = height;
        widgets.clear();
        m_7856_();
    }

    protected void m_7856_() {}

    protected <T extends AbstractWidget> T m_142416_(T widget) { widgets.add(widget); return widget; }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { widgets.forEach(w -> w.render(graphics)); }

    public void m_280273_(GuiGraphics graphics) {}

    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Unlike the game's screen, a click here sets no focused child and starts no dragging.
        for (AbstractWidget w : widgets) if (w.mouseClicked(mouseX, mouseY, button)) return true;
        return false;
    }

    /**
     * Always false in this stub; the game's screen passes a scroll to the child under the mouse.
     */
    public boolean m_6050_(double mouseX, double mouseY, double delta) { return false; }

    public void m_86600_() {}

    public void m_7379_() { minecraft.m_91152_(null); }

    public boolean m_7043_() { return true; }
}

// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

/**
 * Concrete and without an id, unlike Minecraft's abstract BossEvent, which also takes a UUID.
 */
public class BossEvent {
    public final Component name;
    public BossBarColor color;
    public final BossBarOverlay overlay;
    public float progress = 1;
    public boolean darkenScreen;

    public BossEvent(Component name, BossBarColor color, BossBarOverlay overlay) { this.name = name; this.color = color; this.overlay = overlay; }

    public BossEvent m_7003_(boolean darken) { darkenScreen = darken; return this; }

    public void m_142711_(float progress) { this.progress = progress; }

    public void m_6451_(BossBarColor color) { this.color = color; }

    public enum BossBarColor { WHITE, RED }

    public enum BossBarOverlay { PROGRESS }
}

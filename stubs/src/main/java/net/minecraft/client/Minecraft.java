// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

/** The client: no window or renderer, a screen at a fixed size; it shares the server's objects. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Screen f_91080_;
    public final Font f_91062_ = new Font();
    private final SoundManager soundManager = new SoundManager();
    public int width = 427, height = 240;
    /** The player this client plays as, and its view of that player's level. */
    public ServerPlayer player;
    public Level level;

    public static Minecraft m_91087_() { return INSTANCE; }

    public SoundManager m_91106_() { return soundManager; }

    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen != null) screen.init(this, width, height);
    }

    public void tick() { if (f_91080_ != null) f_91080_.m_86600_(); }
}

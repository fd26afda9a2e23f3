/*
 * Opens the mod's client screens: a book screen for a given villager, and a fake crash screen. The
 * crash screen paints a backdrop with crash text and closes itself after a fixed count of client
 * ticks.
 */
package com.example.alphavoid.client;

import com.example.alphavoid.client.screen.RemembranceBookScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.npc.Villager;

// Client-only calls, kept apart so common code never loads client classes
public class ClientHooks {

    // As long as Herobrine keeps the player frozen
    private static final int FAKE_CRASH_TICKS = 60;

    public static void openRemembranceScreen(Villager villager) {
        Minecraft.m_91087_().m_91152_(new RemembranceBookScreen(villager));
    }

    public static void showFakeCrash() {
        Minecraft.m_91087_().m_91152_(new FakeCrashScreen());
    }

    private static class FakeCrashScreen extends Screen {
        /**
         * Counted down once per screen tick with a pre-decrement: starting at 60, tick 60 brings
         * it to 0 and closes the screen, so after 59 ticks the screen is still open, as the fake
         * crash test checks.
         */
        private int ticksLeft = FAKE_CRASH_TICKS;

        FakeCrashScreen() {
            super(Component.m_237113_("Game crashed"));
        }

        @Override
        public void m_86600_() {
            if (--ticksLeft <= 0) {
                this.m_7379_(); // Give the game back
            }
        }

        @Override
        public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
            graphics.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0xFF000000);
            // Both lines are centred on half the screen width, with the headline 20 pixels above
            // the error line.
            graphics.m_280137_(this.f_96547_, "The game crashed!", this.f_96543_ / 2, this.f_96544_ / 2 - 20, 0xFFFFFF);
            graphics.m_280137_(this.f_96547_, "java.lang.OutOfMemoryError: Java heap space", this.f_96543_ / 2, this.f_96544_ / 2, 0xAAAAAA);
        }

        @Override
        public boolean m_7043_() {
            return false;
        }
    }
}

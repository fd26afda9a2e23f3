/*
 * Moves a server player who falls out of the alpha dimension into the hallway level. After each
 * player tick, it compares the player's dimension location with ModDimensions.ALPHA_LEVEL. Once
 * m_20186_ is below -12, it calls m_8999_ to send the player to 9, 2 in the hallway, passing
 * m_20189_, m_146908_ and m_146909_ through unchanged.
 */
package com.example.alphavoid.event;

import com.example.alphavoid.ModDimensions;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "alphavoid", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class AlphaFallEvent {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the server's END pass acts, so the move is tried once per tick rather than in both
        // phases.
        if (!event.side.isServer() || event.phase != TickEvent.Phase.END) return;

        if (event.player instanceof ServerPlayer player) {
            // Locations are compared rather than keys, so any key with the same location as
            // ALPHA_LEVEL counts as the alpha dimension.
            boolean inAlpha = player.m_9236_().m_46472_().m_135782_().equals(ModDimensions.ALPHA_LEVEL.m_135782_());
            if (inAlpha && player.m_20186_() < -12.0D) {
                ServerLevel targetLevel = player.f_8924_.m_129880_(ModDimensions.HALLWAY_LEVEL_KEY);

                if (targetLevel != null) {
                    player.f_19789_ = 0.0F;
                    player.m_8999_(targetLevel, 9.0D, 2.0D, player.m_20189_(), player.m_146908_(), player.m_146909_());
                } else {
                    System.out.println("Could not find Hallway Dimension!");
                }
            }
        }
    }
}

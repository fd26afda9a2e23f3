/*
 * Moves players between dimensions when they fall far enough. On each server-side player tick, a
 * player in the overworld below y -64 goes to the alpha dimension at the same x and z and at y
 * 120. A player in the alpha dimension below y 0 goes to the hallway at 0.5, 100, 0.5.
 */
package com.example.alphavoid;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "alphavoid")
public class VoidFallHandler {

    public static final ResourceKey<Level> PORTAL_HALLWAY = ResourceKey.m_135785_(Registries.f_256858_,
            new ResourceLocation("alphavoid", "portal_hallway"));

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Player tick events fire in both START and END phases, so this return makes the checks
        // run once per tick rather than twice.
        if (event.phase != TickEvent.Phase.END) return;

        // Only ServerPlayer instances pass, so client-side ticks never attempt a dimension change.
        if (event.player instanceof ServerPlayer player) {
            // The level is read once before both checks, so a player moved into the alpha
            // dimension this tick is not tested against the second condition until the next tick.
            ServerLevel currentLevel = player.m_284548_();

            // Falling below the overworld's floor sends the player into the alpha dimension
            if (currentLevel.m_46472_() == Level.f_46428_ && player.m_20186_() < -64.0D) {
                // When the lookup returns null the player is not moved, and the check repeats on
                // every tick while they stay below -64.
                ServerLevel targetLevel = player.f_8924_.m_129880_(ModDimensions.ALPHA_LEVEL);
                if (targetLevel != null) {
                    player.m_183634_();
                    // Example: a player falling at (30.2, -70, -8.5) arrives at (30.2, 120, -8.5),
                    // with yaw and pitch kept.
                    player.changeDimension(targetLevel, new AlphaTeleporter(player.m_20185_(), 120.0D, player.m_20189_(),
                            player.m_146908_(), player.m_146909_()));
                }
            }

            // Falling out of the alpha dimension leads to the hallway
            if (currentLevel.m_46472_() == ModDimensions.ALPHA_LEVEL && player.m_20186_() < 0.0D) {
                ServerLevel hallwayLevel = player.f_8924_.m_129880_(ModDimensions.HALLWAY_LEVEL_KEY);
                if (hallwayLevel != null) {
                    player.m_183634_();
                    player.changeDimension(hallwayLevel, new AlphaTeleporter(0.5D, 100.0D, 0.5D,
                            player.m_146908_(), player.m_146909_()));
                }
            }
        }
    }
}

/*
 * Four handlers restrict ServerPlayers whose current level's location equals that of
 * ModDimensions.HALLWAY_LEVEL_KEY and for whom m_7500_() is false. Left-clicks on blocks, block
 * placement and item right-clicks are cancelled, and at each tick end m_36321_() is called while
 * m_21255_() holds and f_35935_ is cleared. Only the tick handler also exempts players with
 * m_5833_() true. Keys are compared through m_135782_() with equals, so matching rests on the
 * location value, not object identity.
 */
package com.example.alphavoid.event;

import com.example.alphavoid.ModDimensions;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "alphavoid", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class HallwayProtectionEvent {

    // Each handler only acts when the player is in the Hallway and NOT in Creative

    @SubscribeEvent
    public static void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
        if (event.getEntity() instanceof ServerPlayer player
                && player.m_9236_().m_46472_().m_135782_().equals(ModDimensions.HALLWAY_LEVEL_KEY.m_135782_())
                && !player.m_7500_()) {
            event.setCanceled(true);
            event.setUseBlock(Event.Result.DENY);
            event.setUseItem(Event.Result.DENY);
        }
    }

    @SubscribeEvent
    public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        // Only placements whose entity is a ServerPlayer are covered. Placements by any other
        // entity in the hallway go ahead.
        if (event.getEntity() instanceof ServerPlayer player
                && player.m_9236_().m_46472_().m_135782_().equals(ModDimensions.HALLWAY_LEVEL_KEY.m_135782_())
                && !player.m_7500_()) {
            event.setCanceled(true); // No placing blocks
        }
    }

    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        if (event.getEntity() instanceof ServerPlayer player
                && player.m_9236_().m_46472_().m_135782_().equals(ModDimensions.HALLWAY_LEVEL_KEY.m_135782_())
                && !player.m_7500_()) {
            // Blocks right-clicking with any item
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase == TickEvent.Phase.END && event.player instanceof ServerPlayer player) {
            if (player.m_9236_().m_46472_().m_135782_().equals(ModDimensions.HALLWAY_LEVEL_KEY.m_135782_())
                    && !player.m_7500_() && !player.m_5833_()) {

                // NO ELYTRA GLIDING
                if (player.m_21255_()) {
                    // Called only while m_21255_() reports true, so it repeats on each tick that
                    // condition holds.
                    player.m_36321_();
                }

                // NO FLYING
                if (player.m_150110_().f_35935_) {
                    // m_6885_() runs only when the flag was set, which avoids a call every tick
                    // for players whose flag is already clear.
                    player.m_150110_().f_35935_ = false;
                    player.m_6885_();
                }
            }
        }
    }
}

/*
 * Lets the NETHERDIMENITE_PICKAXE remove Blocks.f_50752_ with a single server-side left-click. The
 * event is cancelled and the block is set to Blocks.f_50016_'s default state. Level event 2001 is
 * then sent with the old state's id, and the held pickaxe takes one point of damage through
 * m_41622_.
 */
package com.example.alphavoid.event;

import com.example.alphavoid.item.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "alphavoid", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class BedrockBreakHandler {

    @SubscribeEvent
    public static void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
        // Only ServerLevel instances pass, so on the client the method returns without cancelling
        // anything.
        if (!(event.getLevel() instanceof ServerLevel level)) return;

        Player player = event.getEntity();
        ItemStack held = player.m_21205_();
        BlockPos pos = event.getPos();
        BlockState state = level.m_8055_(pos);

        if (!held.m_150930_(ModItems.NETHERDIMENITE_PICKAXE.get())) return;
        if (!state.m_60713_(Blocks.f_50752_)) return;

        event.setCanceled(true);

        // The block is removed directly rather than through the normal break path, which is why
        // the event is cancelled first.
        level.m_46597_(pos, Blocks.f_50016_.m_49966_());

        level.m_46796_(2001, pos, Block.m_49956_(state));

        held.m_41622_(1, player, p -> p.m_21190_(InteractionHand.MAIN_HAND));
    }
}

// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraftforge.common;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.Event;

/** The host's actions: each posts the Forge event and, unless it was cancelled, does what the game would. */
public class ForgeHooks {
    /** Uses the held item on a block face: the block's use, then the item's. */
    public static InteractionResult useItemOn(Player player, InteractionHand hand, BlockPos pos, Direction face) {
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, hand, pos, face);
        if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        Level level = player.m_9236_();
        BlockHitResult hit = new BlockHitResult(new net.minecraft.world.phys.Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5), face, pos, false);
        if (event.useBlock != Event.Result.DENY) {
            BlockState state = level.m_8055_(pos);
            InteractionResult result = state.m_60734_().m_6227_(state, level, pos, player, hand, hit);
            if (result != InteractionResult.PASS) return result;
        }
        if (event.useItem == Event.Result.DENY) return InteractionResult.PASS;
        return player.m_21120_(hand).m_41720_().m_6225_(new UseOnContext(player, hand, hit));
    }

    /** Uses the held item in the air; the hand gets what the item gives back. */
    public static InteractionResult useItem(Player player, InteractionHand hand) {
        PlayerInteractEvent.RightClickItem event = new PlayerInteractEvent.RightClickItem(player, hand);
        if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        InteractionResultHolder<ItemStack> result = player.m_21120_(hand).m_41720_().m_7203_(player.m_9236_(), player, hand);
        player.m_21008_(hand, result.object());
        return result.result();
    }

    /** Returns whether the click went through. */
    public static boolean leftClickBlock(Player player, BlockPos pos, Direction face) {
        return !MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(player, pos, face));
    }

    /** Starts breaking a block: the held item may take over, else the block breaks and drops. */
    public static void startBreaking(Player player, BlockPos pos) {
        ItemStack held = player.m_21205_();
        if (!held.m_41720_().onBlockStartBreak(held, pos, player)) player.m_9236_().m_46953_(pos, true, player);
    }

    /** Places a block; a cancelled placement is undone. */
    public static boolean placeBlock(Player player, BlockPos pos, BlockState state) {
        Level level = player.m_9236_();
        BlockState old = level.m_8055_(pos);
        level.m_7731_(pos, state, 3);
        if (!MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, pos, old, state, player))) return true;
        level.m_7731_(pos, old, 3);
        return false;
    }

    public static InteractionResult interact(Player player, Level level, Entity target, InteractionHand hand) {
        PlayerInteractEvent.EntityInteract event = new PlayerInteractEvent.EntityInteract(player, level, hand, target);
        return MinecraftForge.EVENT_BUS.post(event) ? event.getCancellationResult() : InteractionResult.PASS;
    }

    /** A player touches an item entity: unless the pickup is cancelled, what fits goes into the inventory. */
    public static boolean pickup(Player player, ItemEntity item) {
        if (MinecraftForge.EVENT_BUS.post(new EntityItemPickupEvent(player, item))) return false;
        ItemStack stack = item.m_32055_();
        if (player.m_150109_().m_36054_(stack)) item.m_146870_();
        return true;
    }

    public static AnvilUpdateEvent anvilUpdate(ItemStack left, ItemStack right, Player player) {
        AnvilUpdateEvent event = new AnvilUpdateEvent(left, right, player);
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    /** A mob added through spawning, unless the spawn is cancelled. */
    public static boolean spawnMob(ServerLevel level, Mob mob) {
        MobSpawnEvent.FinalizeSpawn event = new MobSpawnEvent.FinalizeSpawn(mob);
        MinecraftForge.EVENT_BUS.post(event);
        return !event.isSpawnCancelled() && level.m_7967_(mob);
    }
}

// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Event;

public class PlayerInteractEvent extends PlayerEvent {
    private final Level level;
    private final InteractionHand hand;
    private final BlockPos pos;
    private final Direction face;
    private InteractionResult cancellationResult = InteractionResult.PASS;

    protected PlayerInteractEvent(Player player, Level level, InteractionHand hand, BlockPos pos, Direction face) {
        super(player);
        this.level = level;
        this.hand = hand;
        this.pos = pos;
        this.face = face;
    }

    public Level getLevel() { return level; }

    public InteractionHand getHand() { return hand; }

    public BlockPos getPos() { return pos; }

    public Direction getFace() { return face; }

    public ItemStack getItemStack() { return getEntity().m_21120_(hand); }

    public InteractionResult getCancellationResult() { return cancellationResult; }

    public void setCancellationResult(InteractionResult result) { cancellationResult = result; }

    public static class RightClickBlock extends PlayerInteractEvent {
        /**
         * Cancelling does not change these here, whereas Forge's RightClickBlock sets both to DENY
         * when it is cancelled.
         */
        public Event.Result useBlock = Event.Result.DEFAULT, useItem = Event.Result.DEFAULT;

        public RightClickBlock(Player player, InteractionHand hand, BlockPos pos, Direction face) { super(player, player.m_9236_(), hand, pos, face); }

        public void setUseBlock(Event.Result result) { useBlock = result; }

        public void setUseItem(Event.Result result) { useItem = result; }
    }

    public static class RightClickItem extends PlayerInteractEvent {
        public RightClickItem(Player player, InteractionHand hand) { super(player, player.m_9236_(), hand, player.m_20183_(), null); }
    }

    public static class LeftClickBlock extends PlayerInteractEvent {
        /**
         * As above, cancelling leaves these at DEFAULT, where Forge sets them to DENY.
         */
        public Event.Result useBlock = Event.Result.DEFAULT, useItem = Event.Result.DEFAULT;

        /**
         * Forge's event also carries the click action, such as starting, stopping or aborting a
         * break; this stub has none.
         */
        public LeftClickBlock(Player player, BlockPos pos, Direction face) { super(player, player.m_9236_(), InteractionHand.MAIN_HAND, pos, face); }

        public void setUseBlock(Event.Result result) { useBlock = result; }

        public void setUseItem(Event.Result result) { useItem = result; }
    }

    public static class EntityInteract extends PlayerInteractEvent {
        private final Entity target;

        public EntityInteract(Player player, Level level, InteractionHand hand, Entity target) {
            super(player, level, hand, target.m_20183_(), null);
            this.target = target;
        }

        public Entity getTarget() { return target; }
    }
}

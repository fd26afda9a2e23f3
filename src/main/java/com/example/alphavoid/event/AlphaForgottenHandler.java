/*
 * Tracks how long each server player stays in alphavoid:alpha and handles the bottle items tied to
 * that dimension. A counter under TIME_KEY in the player's persistent data rises by one at each
 * end of tick while the player is there, and is removed as soon as the player is elsewhere. Past
 * the safe and ramp window, the counter triggers periodic damage of the forgotten type. Using
 * Items.f_42590_ in that dimension turns it into a FORGOTTEN_BOTTLE. Using that bottle on
 * Blocks.f_50256_ turns the block into a FORGOTTEN_CAULDRON with one bottle and gives
 * Items.f_42590_ back.
 */
package com.example.alphavoid.event;

import com.example.alphavoid.block.ForgottenCauldronBlock;
import com.example.alphavoid.block.ModBlocks;
import com.example.alphavoid.damage.ModDamageTypes;
import com.example.alphavoid.item.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "alphavoid", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class AlphaForgottenHandler {

    private static final ResourceKey<Level> ALPHA_DIMENSION =
            ResourceKey.m_135785_(Registries.f_256858_,
                    new ResourceLocation("alphavoid", "alpha"));

    /**
     * Damage begins at SAFE_TIME_TICKS + FOG_RAMP_TICKS, which is 24000 + 2400 = 26400 ticks of
     * continuous stay.
     */
    public static final int SAFE_TIME_TICKS = 24000;
    public static final int FOG_RAMP_TICKS  = 2400;

    private static final int   DAMAGE_INTERVAL_TICKS = 40;
    private static final float DAMAGE_AMOUNT         = 1.0f;

    private static final String TIME_KEY = "alphavoid_forgotten_time";

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer player)) return;

        CompoundTag data = player.getPersistentData();

        if (!player.m_9236_().m_46472_().equals(ALPHA_DIMENSION)) {
            // Removing the key resets the count, so leaving and coming back restarts the whole
            // safe window from zero.
            data.m_128473_(TIME_KEY);
            return;
        }

        int time = data.m_128451_(TIME_KEY) + 1;
        // The count is written back on every tick, so it equals the number of end-of-tick passes
        // since the player entered.
        data.m_128405_(TIME_KEY, time);

        int damageStart = SAFE_TIME_TICKS + FOG_RAMP_TICKS;
        // Worked example: 26400 is divisible by 40, so hits of DAMAGE_AMOUNT 1.0 land at ticks
        // 26400, 26440, 26480 and on, one every 40 ticks.
        if (time >= damageStart && time % DAMAGE_INTERVAL_TICKS == 0) {
            player.m_6469_(ModDamageTypes.forgotten(player.m_284548_()), DAMAGE_AMOUNT);
        }
    }

    @SubscribeEvent
    public static void onRightClick(PlayerInteractEvent.RightClickItem event) {
        if (event.getLevel().m_5776_()) return;
        Player player = event.getEntity();
        ItemStack handStack = event.getItemStack();
        if (handStack.m_41720_() != Items.f_42590_) return;
        if (!player.m_9236_().m_46472_().equals(ALPHA_DIMENSION)) return;
        ItemStack filled = new ItemStack(ModItems.FORGOTTEN_BOTTLE.get());
        // m_41813_ combines the used stack and the filled bottle into the stack that then replaces
        // the hand's contents.
        ItemStack result = ItemUtils.m_41813_(handStack, player, filled);
        player.m_21008_(event.getHand(), result);
        event.getLevel().m_5594_(null, player.m_20183_(), SoundEvents.f_11771_, SoundSource.PLAYERS, 1.0f, 1.0f);
        event.setCancellationResult(InteractionResult.SUCCESS);
        // Cancelling with SUCCESS stops the held item's normal right-click use for this click.
        event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onCauldronRightClick(
            PlayerInteractEvent.RightClickBlock event) {
        Level level = event.getLevel();
        BlockPos pos = event.getPos();
        BlockState state = level.m_8055_(pos);
        Player player = event.getEntity();
        ItemStack stack = event.getItemStack();

        // Only that exact block clicked with a FORGOTTEN_BOTTLE is handled; anything else falls
        // through to normal interaction.
        if (!state.m_60713_(Blocks.f_50256_)) return;
        if (stack.m_41720_() != ModItems.FORGOTTEN_BOTTLE.get()) return;

        // The block swap, item swap and sound run only when f_46443_ is false, but the event is
        // cancelled on both sides so the default interaction does not run either.
        if (!level.f_46443_) {
            level.m_7731_(pos,
                ModBlocks.FORGOTTEN_CAULDRON.get().m_49966_()
                    .m_61124_(ForgottenCauldronBlock.BOTTLES, 1), 3);
            player.m_21008_(event.getHand(),
                ItemUtils.m_41813_(stack, player, new ItemStack(Items.f_42590_)));
            level.m_5594_(null, pos, SoundEvents.f_11769_, SoundSource.BLOCKS, 1.0f, 1.0f);
        }
        event.setCanceled(true);
        // m_19078_ is given f_46443_, so the reported result depends on which side handled the
        // click.
        event.setCancellationResult(InteractionResult.m_19078_(level.f_46443_));
    }
}

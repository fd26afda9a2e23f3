/*
 * A cauldron whose BOTTLES state counts from 1 to 12 and grows by one for each forgotten bottle
 * used on it. When the count is 12, using Items.f_42446_ on it turns the block into
 * Blocks.f_50256_ and gives a bucket. The same class backs two registered blocks, and which bucket
 * comes out depends on which of the two this instance is. World changes happen only when
 * level.f_46443_ is false, while both sides return the same result.
 */
package com.example.alphavoid.block;

import com.example.alphavoid.fluid.ModFluids;
import com.example.alphavoid.item.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ForgottenCauldronBlock extends Block {
    /**
     * The block starts at 1, so a newly placed cauldron already counts one bottle, and 12 means
     * full.
     */
    public static final IntegerProperty BOTTLES = IntegerProperty.m_61631_("bottles", 1, 12);
    /**
     * In sixteenths, INSIDE spans x and z 2 to 14 and y 4 to 16, the space inside 2-pixel walls
     * above a 4-pixel base; SHAPE combines it with a full cube.
     */
    private static final VoxelShape INSIDE = Block.m_49796_(2.0D, 4.0D, 2.0D, 14.0D, 16.0D, 14.0D);
    private static final VoxelShape SHAPE = Shapes.m_83113_(Shapes.m_83144_(), INSIDE, BooleanOp.f_82685_);

    public ForgottenCauldronBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(BOTTLES, 1));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(BOTTLES);
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return SHAPE;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack stack = player.m_21120_(hand);
        if (stack.m_41720_() == ModItems.FORGOTTEN_BOTTLE.get()) {
            int bottles = state.m_61143_(BOTTLES);
            // At 12 this branch does nothing and control falls to PASS, so the bottle is not
            // consumed.
            if (bottles < 12) {
                if (!level.f_46443_) {
                    // Example: a cauldron at 7 bottles becomes 8; flag 3 sends the change to
                    // neighbours and clients.
                    level.m_7731_(pos, state.m_61124_(BOTTLES, bottles + 1), 3);
                    // The held stack and a new Items.f_42590_ stack go through ItemUtils.m_41813_,
                    // and its result replaces the item in the hand.
                    player.m_21008_(hand, ItemUtils.m_41813_(stack, player, new ItemStack(Items.f_42590_)));
                    level.m_5594_(null, pos, SoundEvents.f_11769_, SoundSource.BLOCKS, 1.0F, 1.0F);
                }
                // Passing the client flag keeps the reported result matched on both sides, while
                // only the server has changed the block.
                return InteractionResult.m_19078_(level.f_46443_);
            }
        } else if (stack.m_41720_() == Items.f_42446_ && state.m_61143_(BOTTLES) == 12) {
            // A full cauldron is emptied into a bucket and reverts to a plain cauldron
            if (!level.f_46443_) {
                // The block is replaced before the bucket is chosen, but the choice below compares
                // this block instance rather than the world state, so the order does not affect
                // it.
                level.m_7731_(pos, Blocks.f_50256_.m_49966_(), 3);

                ItemStack resultBucket;
                // Any instance other than REMEMBRANCE_CAULDRON, including FORGOTTEN_CAULDRON,
                // yields the forgotten bucket.
                if (this == ModBlocks.REMEMBRANCE_CAULDRON.get()) {
                    resultBucket = new ItemStack(ModFluids.REMEMBRANCE_BUCKET.get());
                } else {
                    resultBucket = new ItemStack(ModFluids.FORGOTTEN_BUCKET.get());
                }

                player.m_21008_(hand, ItemUtils.m_41813_(stack, player, resultBucket));
                level.m_5594_(null, pos, SoundEvents.f_11781_, SoundSource.BLOCKS, 1.0F, 1.0F);
            }
            return InteractionResult.m_19078_(level.f_46443_);
        }
        // Reached for any other item, for Items.f_42446_ on a cauldron below 12, and for a
        // forgotten bottle on a full cauldron.
        return InteractionResult.PASS;
    }
}

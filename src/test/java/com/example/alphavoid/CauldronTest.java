/*
 * Tests the forgotten bottle and cauldron chain. A glass bottle catches the void only in the alpha
 * level, forgotten bottles fill a cauldron one at a time up to twelve, and a bucket drains only a
 * full cauldron. A dropped nature core turns a full forgotten cauldron, or a forgotten source
 * block, into its remembrance form. The helpers all act on the single shared position at.
 */
package com.example.alphavoid;

import static org.junit.jupiter.api.Assertions.*;

import com.example.alphavoid.block.ForgottenCauldronBlock;
import com.example.alphavoid.block.ModBlocks;
import com.example.alphavoid.fluid.ModFluids;
import com.example.alphavoid.item.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.common.ForgeHooks;
import org.junit.jupiter.api.Test;

class CauldronTest extends TestBase {
    final BlockPos at = pos(2, 64, 2);

    InteractionResult use(ServerPlayer p, Object item) {
        hold(p, item);
        // Uses the held item against the top face of the block at the shared position.
        return ForgeHooks.useItemOn(p, InteractionHand.MAIN_HAND, at, Direction.UP);
    }

    int bottles() { return overworld.m_8055_(at).m_61143_(ForgottenCauldronBlock.BOTTLES); }

    /**
     * The argument must be a registry object holding a block with the BOTTLES property; anything
     * else fails a cast.
     */
    void cauldron(Object block, int bottles) { overworld.m_46597_(at, ((net.minecraft.world.level.block.Block) ((net.minecraftforge.registries.RegistryObject<?>) block).get()).m_49966_().m_61124_(ForgottenCauldronBlock.BOTTLES, bottles)); }

    @Test
    void glassBottleCatchesTheVoidInAlphaOnly() {
        ServerPlayer p = player(alpha);
        hold(p, Items.f_42590_);
        // Used without a target block, the bottle turns into a forgotten bottle in the alpha
        // level.
        assertEquals(InteractionResult.SUCCESS, ForgeHooks.useItem(p, InteractionHand.MAIN_HAND));
        assertSame(ModItems.FORGOTTEN_BOTTLE.get(), p.m_21205_().m_41720_());

        ServerPlayer q = player(overworld);
        hold(q, Items.f_42590_);
        assertEquals(InteractionResult.PASS, ForgeHooks.useItem(q, InteractionHand.MAIN_HAND));
        assertSame(Items.f_42590_, q.m_21205_().m_41720_());
    }

    @Test
    void bottlesFillACauldronUpToTwelve() {
        set(overworld, at, Blocks.f_50256_);
        // The cauldron set just before is the plain one, the same block a drained forgotten
        // cauldron turns back into.
        ServerPlayer p = player(overworld);
        use(p, ModItems.FORGOTTEN_BOTTLE);
        assertTrue(overworld.m_8055_(at).m_60713_(ModBlocks.FORGOTTEN_CAULDRON.get()));
        assertEquals(1, bottles());
        assertSame(Items.f_42590_, p.m_21205_().m_41720_());
        // Each further bottle adds one and hands back the glass bottle. The thirteenth use below
        // passes, leaving the count at 12 with the forgotten bottle still in hand.
        for (int i = 2; i <= 12; i++) {
            use(p, ModItems.FORGOTTEN_BOTTLE);
            assertEquals(i, bottles());
            assertSame(Items.f_42590_, p.m_21205_().m_41720_());
        }
        assertEquals(InteractionResult.PASS, use(p, ModItems.FORGOTTEN_BOTTLE));
        assertEquals(12, bottles());
        assertSame(ModItems.FORGOTTEN_BOTTLE.get(), p.m_21205_().m_41720_());
    }

    @Test
    void bucketEmptiesOnlyAFullCauldron() {
        ServerPlayer p = player(overworld);
        cauldron(ModBlocks.FORGOTTEN_CAULDRON, 11);
        // With 11 bottles the bucket is refused and stays empty.
        use(p, Items.f_42446_);
        assertEquals(11, bottles());
        assertSame(Items.f_42446_, p.m_21205_().m_41720_());
        cauldron(ModBlocks.FORGOTTEN_CAULDRON, 12);
        use(p, Items.f_42446_);
        assertSame(ModFluids.FORGOTTEN_BUCKET.get(), p.m_21205_().m_41720_());
        assertTrue(overworld.m_8055_(at).m_60713_(Blocks.f_50256_));
        // The same drain rule applies, but a remembrance cauldron fills the bucket with
        // remembrance fluid.
        cauldron(ModBlocks.REMEMBRANCE_CAULDRON, 12);
        use(p, Items.f_42446_);
        assertSame(ModFluids.REMEMBRANCE_BUCKET.get(), p.m_21205_().m_41720_());
    }

    ItemEntity dropCore() {
        // Spawned over the centre of the cauldron block, just above its floor. One server tick
        // then lets the block react, and a removed core means it was used up.
        ItemEntity core = new ItemEntity(overworld, 2.5, 64.2, 2.5, stack(ModItems.NATURE_CORE, 1));
        overworld.m_7967_(core);
        server.tick();
        return core;
    }

    @Test
    void natureCoreRemembersAFullCauldron() {
        cauldron(ModBlocks.FORGOTTEN_CAULDRON, 12);
        assertTrue(dropCore().isRemoved());
        BlockState state = overworld.m_8055_(at);
        assertTrue(state.m_60713_(ModBlocks.REMEMBRANCE_CAULDRON.get()));
        assertEquals(12, state.m_61143_(ForgottenCauldronBlock.BOTTLES));
    }

    @Test
    void natureCoreRemembersOnlyAForgottenSource() {
        // A flowing block at level 2 is not a source, so the core must survive and the block must
        // stay unchanged.
        BlockState flowing = ModFluids.FORGOTTEN_BLOCK.get().m_49966_().m_61124_(BlockStateProperties.LEVEL, 2);
        overworld.m_46597_(at, flowing);
        ItemEntity first = dropCore();
        assertFalse(first.isRemoved());
        assertEquals(flowing, overworld.m_8055_(at));
        first.m_146870_();
        set(overworld, at, ModFluids.FORGOTTEN_BLOCK);
        assertTrue(dropCore().isRemoved());
        assertTrue(overworld.m_8055_(at).m_60713_(ModFluids.REMEMBRANCE_BLOCK.get()));
    }
}

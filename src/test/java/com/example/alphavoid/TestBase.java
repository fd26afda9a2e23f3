/*
 * Fixture shared by the game tests. The static block loads the mod when the class is loaded, while
 * the field initializers run once per test instance. Each test therefore gets a new server with
 * its overworld, alpha and hallway levels. Helpers accept either a RegistryObject, unwrapped with
 * get, or a plain item or block.
 */
package com.example.alphavoid;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.RegistryObject;

/** Starts the mod through the stand-in loader, and a fresh server for each test. */
abstract class TestBase {
    static { ModLoader.load(); }

    final MinecraftServer server = new MinecraftServer();
    final ServerLevel overworld = server.m_129783_();
    final ServerLevel alpha = server.m_129880_(ModDimensions.ALPHA_LEVEL);
    final ServerLevel hallway = server.m_129880_(ModDimensions.HALLWAY_LEVEL_KEY);

    /**
     * A bare id such as the_nether gets the default minecraft namespace from ResourceLocation.
     */
    static ResourceKey<Level> dim(String id) { return ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(id)); }

    /**
     * Each call adds a new player at 0.5, 64, 0.5 in the given level.
     */
    ServerPlayer player(ServerLevel level) { return server.addPlayer("Steve", level, 0.5, 64, 0.5); }

    /**
     * An argument that is neither a RegistryObject nor an ItemLike fails the cast with
     * ClassCastException.
     */
    static ItemStack stack(Object item, int count) {
        return new ItemStack(item instanceof RegistryObject<?> r ? (ItemLike) r.get() : (ItemLike) item, count);
    }

    static ItemStack hold(ServerPlayer player, Object item) {
        ItemStack s = stack(item, 1);
        player.m_21008_(InteractionHand.MAIN_HAND, s);
        return s;
    }

    static BlockPos pos(int x, int y, int z) { return new BlockPos(x, y, z); }

    /**
     * Only the block's default state is set, and a non-Block argument fails the cast.
     */
    static void set(Level level, BlockPos pos, Object block) {
        level.m_46597_(pos, (block instanceof RegistryObject<?> r ? (Block) r.get() : (Block) block).m_49966_());
    }
}

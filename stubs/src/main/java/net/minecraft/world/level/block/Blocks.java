// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

/** The few vanilla blocks the mod and its runs use. */
public class Blocks {
    public static final Block f_50016_ = reg("air", new Block(Properties.of().air()));
    public static final Block STONE = reg("stone", new Block(Properties.of().strength(1.5F).requiresTool()), BlockTags.f_144282_);
    public static final Block OBSIDIAN = reg("obsidian", new Block(Properties.of().strength(50F).requiresTool()), BlockTags.f_144282_);
    public static final Block DIRT = reg("dirt", new Block(Properties.of().strength(0.5F)), BlockTags.f_144283_);
    public static final Block OAK_LOG = reg("oak_log", new Block(Properties.of().strength(2F)), BlockTags.f_144280_);
    public static final Block HAY_BLOCK = reg("hay_block", new Block(Properties.of().strength(0.5F)), BlockTags.f_144281_);
    public static final Block GRASS = reg("grass", new Block(Properties.of().replaceable()));
    public static final Block f_50752_ = reg("bedrock", new Block(Properties.of().strength(-1F)));
    /**
     * Water and lava are plain blocks here, so their fluid state is empty, while vanilla makes
     * them LiquidBlocks that carry a source fluid state.
     */
    public static final Block f_49990_ = reg("water", new Block(Properties.of().strength(100F).replaceable()));
    public static final Block f_49991_ = reg("lava", new Block(Properties.of().strength(100F).replaceable()));
    public static final Block f_50083_ = reg("fire", new Block(Properties.of().replaceable()));
    public static final Block f_50088_ = reg("redstone_wire", new Block(Properties.of().m_60910_()));
    public static final Block f_50108_ = reg("red_wool", new Block(Properties.of().strength(0.8F)));
    public static final Block f_50134_ = reg("netherrack", new Block(Properties.of().strength(0.4F).requiresTool()), BlockTags.f_144282_);
    public static final Block f_50142_ = reg("nether_portal", new Block(Properties.of().strength(-1F).m_60910_()));
    public static final Block f_50174_ = reg("redstone_torch", new Block(Properties.of().m_60910_()));
    public static final Block f_50256_ = reg("cauldron", new Block(Properties.of().strength(2F).requiresTool()), BlockTags.f_144282_);
    public static final Block f_50268_ = reg("emerald_block", new Block(Properties.of().strength(5F).requiresTool()), BlockTags.f_144282_);
    public static final Block f_50723_ = reg("crying_obsidian", new Block(Properties.of().strength(50F).requiresTool()), BlockTags.f_144282_);
    public static final Block f_152490_ = reg("amethyst_block", new Block(Properties.of().strength(1.5F).requiresTool()), BlockTags.f_144282_);
    public static final Block f_50085_ = reg("spawner", new Block(Properties.of().strength(5F).requiresTool()) {
        public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new SpawnerBlockEntity(pos, state); }
    }, BlockTags.f_144282_);
    /**
     * This chest has no facing, type or waterlogged properties, unlike vanilla's ChestBlock.
     */
    public static final Block CHEST = reg("chest", new Block(Properties.of().strength(2.5F)) {
        public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new ChestBlockEntity(pos, state); }
    }, BlockTags.f_144280_);

    @SafeVarargs
    private static Block reg(String id, Block block, TagKey<Block>... tags) {
        for (TagKey<Block> tag : tags) tag.members.add(block);
        return ((ForgeRegistry<Block>) ForgeRegistries.BLOCKS).register(new ResourceLocation(id), block);
    }
}

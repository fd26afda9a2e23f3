// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.structure.Structure;

public class Registries {
    public static final ResourceKey<Registry<Block>> BLOCK = ResourceKey.registry(new ResourceLocation("block"));
    public static final ResourceKey<Registry<Level>> f_256858_ = ResourceKey.registry(new ResourceLocation("dimension"));
    public static final ResourceKey<Registry<DimensionType>> f_256787_ = ResourceKey.registry(new ResourceLocation("dimension_type"));
    /**
     * The game names this registry "dimension", the same as the level key above; "level_stem" here
     * keeps the two keys apart.
     */
    public static final ResourceKey<Registry<LevelStem>> f_256862_ = ResourceKey.registry(new ResourceLocation("level_stem"));
    public static final ResourceKey<Registry<Structure>> f_256944_ = ResourceKey.registry(new ResourceLocation("worldgen/structure"));
    public static final ResourceKey<Registry<DamageType>> f_268580_ = ResourceKey.registry(new ResourceLocation("damage_type"));
    public static final ResourceKey<Registry<CreativeModeTab>> f_279569_ = ResourceKey.registry(new ResourceLocation("creative_mode_tab"));
}

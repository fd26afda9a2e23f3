/*
 * Holds the registry keys the mod uses to name its dimensions. Other classes pass ALPHA_LEVEL and
 * HALLWAY_LEVEL_KEY to the server's level lookup when moving players, and treat a null result as
 * "do nothing".
 */
package com.example.alphavoid;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;

public class ModDimensions {
    /**
     * The level, dimension type and level stem keys share the location alphavoid:alpha in three
     * separate registries, so renaming one path means renaming all three together.
     */
    public static final ResourceKey<Level> ALPHA_LEVEL = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("alphavoid", "alpha"));
    public static final ResourceKey<DimensionType> ALPHA_DIM_TYPE = ResourceKey.m_135785_(Registries.f_256787_, new ResourceLocation("alphavoid", "alpha"));
    public static final ResourceKey<LevelStem> ALPHA_LEVEL_STEM = ResourceKey.m_135785_(Registries.f_256862_, new ResourceLocation("alphavoid", "alpha"));
    public static final ResourceKey<Level> HALLWAY_LEVEL_KEY = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("alphavoid", "hallway_dimension"));
}

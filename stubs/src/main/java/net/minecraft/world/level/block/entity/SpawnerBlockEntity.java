// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

/** Keeps the spawner's data (SpawnData, delays) as it was loaded, with its coordinates. */
public class SpawnerBlockEntity extends BlockEntity {
    public CompoundTag data = new CompoundTag();

    public SpawnerBlockEntity(BlockPos pos, BlockState state) { super(pos, state); }

    protected void saveAdditional(CompoundTag tag) {
        for (String key : data.keys()) tag.m_128365_(key, data.get(key).copy());
        tag.m_128405_("x", worldPosition.m_123341_());
        tag.m_128405_("y", worldPosition.m_123342_());
        tag.m_128405_("z", worldPosition.m_123343_());
    }

    public void m_142466_(CompoundTag tag) { data = tag.copyTag(); }
}

// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

public class BlockEntity implements ICapabilityProvider {
    public final BlockPos worldPosition;
    public Level level;
    public boolean changed;

    public BlockEntity(BlockPos pos, BlockState state) { this.worldPosition = pos; }

    /**
     * This stub only sets the flag, while vanilla also marks the chunk unsaved and updates
     * comparators.
     */
    public void m_6596_() { changed = true; }

    protected void saveAdditional(CompoundTag tag) {}

    public void m_142466_(CompoundTag tag) {}

    public CompoundTag m_187482_() { CompoundTag tag = new CompoundTag(); saveAdditional(tag); return tag; }

    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) { return LazyOptional.empty(); }
}

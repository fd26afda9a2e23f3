// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;

/** A 27-slot container that offers its slots as an item handler. */
public class ChestBlockEntity extends BlockEntity {
    public final ItemStack[] items = new ItemStack[27];
    /**
     * The handler only ever covers this block's own 27 slots, unlike Forge's chest, whose handler
     * spans both halves of a double chest.
     */
    private final LazyOptional<IItemHandler> handler = LazyOptional.of(() -> new IItemHandler() {
        public int getSlots() { return items.length; }

        public ItemStack getStackInSlot(int slot) { return items[slot]; }

        public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
            ItemStack here = items[slot];
            if (stack.m_41619_() || !here.m_41619_() && !ItemStack.m_150942_(here, stack)) return stack;
            int room = stack.getMaxStackSize() - here.m_41613_();
            int moved = Math.min(room, stack.m_41613_());
            if (moved <= 0) return stack;
            if (!simulate) {
                if (here.m_41619_()) items[slot] = stack.copyWithCount(moved);
                else here.grow(moved);
                m_6596_();
            }
            return stack.copyWithCount(stack.m_41613_() - moved);
        }
    });

    public ChestBlockEntity(BlockPos pos, BlockState state) {
        super(pos, state);
        java.util.Arrays.fill(items, ItemStack.f_41583_);
    }

    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        return cap == ForgeCapabilities.ITEM_HANDLER ? handler.cast() : LazyOptional.empty();
    }
}

// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

/** A template read from its NBT: a size and blocks at offsets (default states of the named blocks). */
public class StructureTemplate {
    private final Vec3i size;
    private final List<BlockPos> offsets = new ArrayList<>();
    private final List<BlockState> states = new ArrayList<>();

    public StructureTemplate(CompoundTag tag) {
        ListTag s = tag.getList("size");
        size = new Vec3i(s.getInt(0), s.getInt(1), s.getInt(2));
        List<BlockState> palette = new ArrayList<>();
        ListTag p = tag.getList("palette");
        for (int i = 0; i < p.size(); i++) {
            Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(p.getCompound(i).m_128461_("Name")));
            // Keeps only each block's default state, dropping saved properties; an unknown name
            // falls back to Blocks.f_50016_.
            palette.add((block == null ? Blocks.f_50016_ : block).m_49966_());
        }
        ListTag b = tag.getList("blocks");
        for (int i = 0; i < b.size(); i++) {
            ListTag pos = b.getCompound(i).getList("pos");
            offsets.add(new BlockPos(pos.getInt(0), pos.getInt(1), pos.getInt(2)));
            states.add(palette.get(b.getCompound(i).m_128451_("state")));
        }
    }

    public Vec3i m_163801_() { return size; }

    /**
     * Ignores the pivot, settings and random, placing blocks unrotated and unmirrored, unlike
     * Minecraft, which applies the settings.
     */
    public boolean m_230328_(ServerLevelAccessor level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings, RandomSource random, int flags) {
        ((Level) level).events.add("template at " + pos);
        for (int i = 0; i < offsets.size(); i++) {
            BlockPos o = offsets.get(i);
            ((Level) level).m_7731_(pos.m_7918_(o.m_123341_(), o.m_123342_(), o.m_123343_()), states.get(i), flags);
        }
        return size.m_123341_() > 0 && size.m_123342_() > 0 && size.m_123343_() > 0;
    }
}

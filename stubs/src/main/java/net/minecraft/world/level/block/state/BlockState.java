// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.world.level.block.state;

import java.util.Map;
import java.util.TreeMap;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.block.state.properties.Property;

/** A block with a value for each of its properties; equal states are equal objects. */
public class BlockState {
    private final Block block;
    private final Map<String, Comparable<?>> values;

    public BlockState(Block block, Map<String, Comparable<?>> values) { this.block = block; this.values = new TreeMap<>(values); }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        Object value = values.get(property.name);
        if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        return (T) value;
    }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        if (!values.containsKey(property.name) || !property.values.contains(value)) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + block);
        Map<String, Comparable<?>> copy = new TreeMap<>(values);
        copy.put(property.name, value);
        // Builds a new object on each call, so states match only through equals, whereas Minecraft
        // hands back one shared instance per combination.
        return new BlockState(block, copy);
    }

    public Block m_60734_() { return block; }

    public boolean m_60713_(Block other) { return block == other; }

    public boolean m_204336_(TagKey<Block> tag) { return tag.contains(block); }

    public boolean m_60795_() { return block.properties.isAir; }

    public boolean m_247087_() { return block.properties.replaceable; }

    public float m_60800_(BlockGetter level, BlockPos pos) { return block.properties.destroyTime; }

    public boolean m_60834_() { return block.properties.requiresTool; }

    public FluidState m_60819_() { return block.fluidState(this); }

    /**
     * Always true for any block here, while in Minecraft the block decides whether the state may
     * stay at that position.
     */
    public boolean m_60710_(LevelReader level, BlockPos pos) { return true; }

    public boolean equals(Object o) { return o instanceof BlockState s && s.block == block && s.values.equals(values); }

    public int hashCode() { return block.hashCode() * 31 + values.hashCode(); }

    public String toString() { return block + (values.isEmpty() ? "" : values.toString()); }
}

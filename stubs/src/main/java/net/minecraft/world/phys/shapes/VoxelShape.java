// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

/** A shape as a box; joined shapes keep the first box. */
public class VoxelShape {
    public final AABB bounds;

    public VoxelShape(AABB bounds) { this.bounds = bounds; }
}

// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.world.level.material;

public record FluidState(Fluid fluid, boolean source) {
    public static final FluidState EMPTY = new FluidState(null, false);

    public boolean m_76170_() { return source; }
}

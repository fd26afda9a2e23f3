// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraftforge.fluids;

import java.util.function.Supplier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;

public abstract class ForgeFlowingFluid extends FlowingFluid {
    /**
     * Properties are ignored, so unlike Forge these fluids get no fluid type, block, bucket, slope
     * distance or level drop.
     */
    protected ForgeFlowingFluid(Properties properties) {}

    public static class Source extends ForgeFlowingFluid {
        public Source(Properties properties) { super(properties); }
    }

    public static class Flowing extends ForgeFlowingFluid {
        public Flowing(Properties properties) { super(properties); }
    }

    public static class Properties {
        public Properties(Supplier<? extends FluidType> fluidType, Supplier<? extends Fluid> still, Supplier<? extends Fluid> flowing) {}

        public Properties slopeFindDistance(int v) { return this; }

        public Properties levelDecreasePerBlock(int v) { return this; }

        public Properties block(Supplier<? extends LiquidBlock> v) { return this; }

        public Properties bucket(Supplier<? extends Item> v) { return this; }
    }
}

/*
 * A liquid block that hands its fluid supplier and properties to the vanilla liquid block and adds
 * no behaviour; the supplier defers resolving the fluid.
 */
package com.example.alphavoid.block;

import java.util.function.Supplier;

import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.FlowingFluid;

public class RemembranceFluidBlock extends LiquidBlock {

    public RemembranceFluidBlock(Supplier<? extends FlowingFluid> fluid, BlockBehaviour.Properties properties) {
        super(fluid, properties);
    }
}

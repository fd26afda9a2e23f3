/*
 * A portal block that teleports server players on contact. In the overworld it sends them to the
 * hallway dimension at the same coordinates. In any other dimension it sends them to their
 * overworld respawn point, or to the overworld spawn when there is none. AXIS picks which thin
 * upright slab m_5940_ returns.
 */
package com.example.alphavoid.block;

import com.example.alphavoid.ModDimensions;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class EmeraldPortalBlock extends Block {

    /**
     * AXIS defaults to X in the constructor, and any value other than Z gets the X-oriented shape.
     */
    public static final EnumProperty<Direction.Axis> AXIS = BlockStateProperties.f_61364_;
    /**
     * Coordinates are in sixteenths of a block: this slab spans the full x width and height but
     * only z 6 to 10, a 4-pixel sheet through the centre; Z_AXIS_AABB is the same sheet turned to
     * span z.
     */
    protected static final VoxelShape X_AXIS_AABB = Block.m_49796_(0.0D, 0.0D, 6.0D, 16.0D, 16.0D, 10.0D);
    protected static final VoxelShape Z_AXIS_AABB = Block.m_49796_(6.0D, 0.0D, 0.0D, 10.0D, 16.0D, 16.0D);

    public EmeraldPortalBlock() {
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50142_)
                .m_222994_()
                .m_60910_()
                .m_60955_()
                .m_60953_((state) -> 15)
        );
        // AXIS must already be in the state definition built by m_7926_, which the Block
        // constructor runs before this line.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(AXIS, Direction.Axis.X));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(AXIS);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83040_();
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Only Z is tested, so X and any other axis value both get the X slab.
        return state.m_61143_(AXIS) == Direction.Axis.Z ? Z_AXIS_AABB : X_AXIS_AABB;
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Teleports run only when level.f_46443_ is false and the entity is a ServerPlayer; other
        // entities touching the portal are ignored.
        if (!level.f_46443_ && entity instanceof ServerPlayer player) {
            // Skip while the portal cooldown is active, otherwise start it
            if (player.m_20092_()) return;
            player.m_20091_();

            if (level.m_46472_() == Level.f_46428_) {
                ServerLevel hallwayDimension = player.f_8924_.m_129880_(ModDimensions.HALLWAY_LEVEL_KEY);
                if (hallwayDimension != null) {
                    // Position, yaw and pitch carry over unchanged. Nothing happens when the
                    // hallway lookup returns null.
                    player.m_8999_(hallwayDimension, player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), player.m_146909_());
                }
            } else {
                // Return to the player's overworld respawn point, or the world spawn if none is set there
                ServerLevel overworld = player.f_8924_.m_129880_(Level.f_46428_);
                if (overworld != null) {
                    // A respawn point counts only when its dimension is the overworld. A respawn
                    // set in another dimension, or a null position, falls back to the overworld
                    // spawn.
                    BlockPos respawnPos = player.m_8963_() == Level.f_46428_ ? player.m_8961_() : null;
                    if (respawnPos == null) {
                        respawnPos = overworld.m_220360_();
                    }
                    // Adding 0.5 to x and z centres the player on the block: a respawn at (10, 64,
                    // -3) places them at (10.5, 64, -2.5), while y is used as is.
                    player.m_8999_(overworld, respawnPos.m_123341_() + 0.5D, respawnPos.m_123342_(), respawnPos.m_123343_() + 0.5D, player.m_146908_(), player.m_146909_());
                }
            }
        }
    }
}

/*
 * Places a two-part temple once per world in the alphavoid:alpha dimension, driven by the server
 * tick. Server start resets the static counters. After that, each end-phase tick advances a
 * counter, and once a start delay has passed a placement attempt runs at a fixed interval. This
 * goes on until placement succeeds, the saved flag is already set, or the attempt limit is
 * reached. The saved flag lives in a DragonDeathHandler.EndStructureSavedData object stored under
 * SAVE_ID, so a world whose temple stands never places it again. placeTemple force-loads the
 * chunks around the target column while it places and releases them afterwards.
 */
package com.example.alphavoid.event;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "alphavoid", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class TempleGeneratorEvent {

    /**
     * Key for the dimension the temple goes into, built from the alphavoid:alpha location;
     * onServerTick looks the level up by it on each attempt.
     */
    private static final ResourceKey<Level> TARGET_DIMENSION =
            ResourceKey.m_135785_(
                    Registries.f_256858_,
                    new ResourceLocation("alphavoid", "alpha")
            );

    /**
     * Name under which the placement flag is stored with the target level's data; changing it
     * makes existing worlds look untouched, so their temple would be placed again.
     */
    private static final String SAVE_ID = "alphavoid_temple_data";

    /**
     * Both templates are looked up by these ids through level.m_215082_() on every attempt, and
     * both must resolve or nothing is placed.
     */
    private static final ResourceLocation FRONT_ID =
            new ResourceLocation("alphavoid", "temple_front");

    private static final ResourceLocation BACK_ID =
            new ResourceLocation("alphavoid", "temple_back");

    /**
     * Column whose surface height sets the temple's Y; it also centres the square of force-loaded
     * chunks.
     */
    private static final int TARGET_X = 0;
    private static final int TARGET_Z = 0;

    // Offset between the target column and the template's placement origin.
    private static final int SAVE_OFFSET_X = -1;
    private static final int SAVE_OFFSET_Y = -1;
    private static final int SAVE_OFFSET_Z = -1;

    // The back temple sits 30 blocks toward negative Z on the same Y level.
    private static final int BACK_OFFSET_X = 0;
    private static final int BACK_OFFSET_Y = 0;
    private static final int BACK_OFFSET_Z = -30;

    /**
     * The first attempt runs at tick 140 and later ones every 40 ticks, so attempts 1 to 8 land on
     * ticks 140, 180, and so on up to 420.
     */
    private static final int START_DELAY_TICKS = 140;
    private static final int RETRY_INTERVAL_TICKS = 40;
    private static final int MAX_ATTEMPTS = 8;

    /**
     * Chunk radius around the target column; 4 gives a 9 by 9 square of 81 chunks.
     */
    private static final int FORCELOAD_RADIUS = 4;

    /**
     * Static state shared by both handlers and reset at server start; once finished is true, every
     * later tick returns at once for the rest of that server's run.
     */
    private static boolean finished = false;
    private static int ticks = 0;
    private static int attempts = 0;

    // Each server (a world opened anew) starts counting again; the world's saved data says if its temple stands
    @SubscribeEvent
    public static void onServerStarting(ServerStartingEvent event) {
        finished = false;
        ticks = 0;
        attempts = 0;
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Only the END phase counts, so ticks advances once per server tick.
        if (event.phase != TickEvent.Phase.END || finished) {
            return;
        }

        ticks++;

        if (ticks < START_DELAY_TICKS) {
            return;
        }

        // At tick 180, (180 - 140) % 40 is 0 and an attempt runs; at tick 181 it is 1 and the tick
        // is skipped.
        if ((ticks - START_DELAY_TICKS) % RETRY_INTERVAL_TICKS != 0) {
            return;
        }

        MinecraftServer server = event.getServer();

        if (server == null) {
            return;
        }

        ServerLevel level = server.m_129880_(TARGET_DIMENSION);

        // Returning here leaves attempts unchanged, so a dimension that is not loaded costs a
        // retry slot but not an attempt, and the check repeats 40 ticks later with no limit.
        if (level == null) {
            System.out.println("AlphaVoid: target dimension alphavoid:alpha is not ready yet.");
            return;
        }

        // The data is fetched or created under SAVE_ID, so the placed flag survives restarts while
        // the static fields do not.
        DragonDeathHandler.EndStructureSavedData data = level.m_8895_()
                .m_164861_(DragonDeathHandler.EndStructureSavedData::load, DragonDeathHandler.EndStructureSavedData::new, SAVE_ID);
        // A flag set by an earlier run ends the work without touching the world.
        if (data.structurePlaced) {
            finished = true;
            return;
        }

        attempts++;
        System.out.println("AlphaVoid: temple placement attempt " + attempts);

        boolean success = placeTemple(level);

        // The flag is written only on success, so a run that reaches MAX_ATTEMPTS tries again
        // after the next server start.
        if (success) {
            finished = true;
            data.structurePlaced = true;
            data.m_77762_();
            System.out.println("AlphaVoid: temple placed successfully at " + TARGET_X + "," + TARGET_Z + ".");
        } else if (attempts >= MAX_ATTEMPTS) {
            finished = true;
            System.out.println("AlphaVoid: failed to place temple after " + MAX_ATTEMPTS + " attempts.");
        }
    }

    /**
     * Returns true only when both templates load and both placements report true; any exception is
     * printed and counts as a failure.
     */
    private static boolean placeTemple(ServerLevel level) {
        try {
            Optional<StructureTemplate> frontOptional = level.m_215082_().m_230407_(FRONT_ID);
            Optional<StructureTemplate> backOptional = level.m_215082_().m_230407_(BACK_ID);

            // Both templates are checked before either is placed, so a missing file leaves the
            // world unchanged.
            if (frontOptional.isEmpty()) {
                System.out.println("AlphaVoid: missing structure template " + FRONT_ID);
                System.out.println("AlphaVoid: expected file at data/alphavoid/structures/temple_front.nbt");
                return false;
            }

            if (backOptional.isEmpty()) {
                System.out.println("AlphaVoid: missing structure template " + BACK_ID);
                System.out.println("AlphaVoid: expected file at data/alphavoid/structures/temple_back.nbt");
                return false;
            }

            StructureTemplate front = frontOptional.get();
            StructureTemplate back = backOptional.get();

            // Chunks are forced before the surface height is read and blocks are placed; the
            // finally block releases them on every exit, including the two early returns above.
            setForcedChunks(level, true);

            // With a surface of 64 the front origin is (-1, 63, -1) and the back origin (-1, 63,
            // -31).
            int surfaceY = level.m_6924_(Heightmap.Types.WORLD_SURFACE, TARGET_X, TARGET_Z);

            BlockPos frontPos = new BlockPos(
                    TARGET_X + SAVE_OFFSET_X,
                    surfaceY + SAVE_OFFSET_Y,
                    TARGET_Z + SAVE_OFFSET_Z
            );

            BlockPos backPos = frontPos.m_7918_(
                    BACK_OFFSET_X,
                    BACK_OFFSET_Y,
                    BACK_OFFSET_Z
            );

            StructurePlaceSettings frontSettings = new StructurePlaceSettings()
                    .m_74379_(Rotation.NONE)
                    .m_74377_(Mirror.NONE)
                    .m_74392_(false);

            StructurePlaceSettings backSettings = new StructurePlaceSettings()
                    .m_74379_(Rotation.NONE)
                    .m_74377_(Mirror.NONE)
                    .m_74392_(false);

            // Both placements run even if the first reports false; if either fails the method
            // returns false, and the next attempt places both again.
            boolean frontPlaced = front.m_230328_(
                    level,
                    frontPos,
                    frontPos,
                    frontSettings,
                    RandomSource.m_216327_(),
                    2
            );

            boolean backPlaced = back.m_230328_(
                    level,
                    backPos,
                    backPos,
                    backSettings,
                    RandomSource.m_216327_(),
                    2
            );

            System.out.println("AlphaVoid: front template size = " + front.m_163801_());
            System.out.println("AlphaVoid: back template size = " + back.m_163801_());
            System.out.println("AlphaVoid: front placed at " + frontPos);
            System.out.println("AlphaVoid: back placed at " + backPos);
            System.out.println("AlphaVoid: front placed result = " + frontPlaced);
            System.out.println("AlphaVoid: back placed result = " + backPlaced);

            return frontPlaced && backPlaced;
        } catch (Exception e) {
            System.out.println("AlphaVoid: exception while placing temple.");
            e.printStackTrace();
            return false;
        } finally {
            setForcedChunks(level, false);
        }
    }

    /**
     * Passes forced to level.m_8602_ for each chunk in the square; TARGET_X >> 4 and TARGET_Z >> 4
     * give chunk 0, so chunks -4 to 4 are covered on both axes, which includes the back origin's
     * chunk (-31 >> 4 = -2).
     */
    private static void setForcedChunks(ServerLevel level, boolean forced) {
        int centerChunkX = TARGET_X >> 4;
        int centerChunkZ = TARGET_Z >> 4;

        for (int chunkX = centerChunkX - FORCELOAD_RADIUS; chunkX <= centerChunkX + FORCELOAD_RADIUS; chunkX++) {
            for (int chunkZ = centerChunkZ - FORCELOAD_RADIUS; chunkZ <= centerChunkZ + FORCELOAD_RADIUS; chunkZ++) {
                level.m_8602_(chunkX, chunkZ, forced);
            }
        }
    }
}

package com.example.alphavoid.event;

import com.example.alphavoid.ModDimensions;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "alphavoid", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class HallwayGeneratorEvent {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase == TickEvent.Phase.END && event.player instanceof ServerPlayer player) {

            if (player.m_9236_().m_46472_() == ModDimensions.HALLWAY_LEVEL_KEY) {
                ServerLevel level = (ServerLevel) player.m_9236_();

                // Get Player's block Z position
                int playerZ = player.m_146907_();

                // Calculate the nearest segment (Length is 9)
                // We use floorDiv to handle negative Z correctly
                int segmentZ = Math.floorDiv(playerZ, 9);

                // Check segments around the player (Render Distance)
                // The range covers both directions (Positive & Negative Z)
                for (int dz = -10; dz <= 10; dz++) {
                    int currentSegmentZ = (segmentZ + dz) * 9;

                    // Check if we already built here (Look for the Floor)
                    BlockPos checkPos = new BlockPos(0, 0, currentSegmentZ);

                    // Only build if the floor block is still air
                    if (level.m_8055_(checkPos).m_60795_()) {
                        spawnHallwaySegment(level, 0, currentSegmentZ);
                    }
                }
            }
        }
    }

    private static void spawnHallwaySegment(ServerLevel level, int x, int z) {
        StructureTemplateManager manager = level.m_7654_().m_236738_();
        ResourceLocation bottomLoc = new ResourceLocation("alphavoid", "bottom");
        ResourceLocation topLoc = new ResourceLocation("alphavoid", "top");

        Optional<StructureTemplate> bottomOpt = manager.m_230407_(bottomLoc);
        Optional<StructureTemplate> topOpt = manager.m_230407_(topLoc);

        // Y Level 0 for Bottom, Y Level 39 for Top
        BlockPos bottomPos = new BlockPos(x, 0, z);
        BlockPos topPos = new BlockPos(x, 39, z);

        StructurePlaceSettings settings = new StructurePlaceSettings();

        // No translation needed since we are building ON the current segment
        bottomOpt.ifPresent(t -> t.m_230328_(level, bottomPos, bottomPos, settings, level.f_46441_, 3));
        topOpt.ifPresent(t -> t.m_230328_(level, topPos, topPos, settings, level.f_46441_, 3));
    }
}

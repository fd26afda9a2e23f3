/*
 * Places the alphavoid:old_house structure in the End the first time an Ender Dragon dies on the
 * server. A SavedData record named alphavoid_end_data holds a structurePlaced flag, and once that
 * flag is set, later dragon deaths only log and return. Placement runs PLACE_COMMAND through the
 * server's command dispatcher.
 */
package com.example.alphavoid.event;

import com.mojang.logging.LogUtils;

import javax.annotation.Nonnull;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;

@Mod.EventBusSubscriber(modid = "alphavoid", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class DragonDeathHandler {

    private static final Logger LOGGER = LogUtils.getLogger();
    private static final String SAVE_ID = "alphavoid_end_data";
    /**
     * The coordinates 24 70 24 in minecraft:the_end are fixed, so the structure lands at the same
     * spot in every world.
     */
    private static final String PLACE_COMMAND = "execute in minecraft:the_end run place structure alphavoid:old_house 24 70 24";

    @SubscribeEvent
    public static void onDragonDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof EnderDragon dragon)) return;
        if (dragon.m_9236_().m_5776_()) return;
        if (!(dragon.m_9236_() instanceof ServerLevel endLevel)) return;

        LOGGER.info("AlphaVoid: Ender Dragon death detected.");
        MinecraftServer server = endLevel.m_7654_();

        // Saved in the overworld so the structure is only placed once per world
        EndStructureSavedData data = server.m_129783_().m_8895_()
                .m_164861_(EndStructureSavedData::load, EndStructureSavedData::new, SAVE_ID);

        if (data.structurePlaced) {
            LOGGER.info("AlphaVoid: old_house already placed, skipping.");
            return;
        }

        int result = server.m_129892_().m_230957_(
                server.m_129893_().m_81325_(4),
                PLACE_COMMAND
        );

        LOGGER.info("AlphaVoid: place command result = {}", result);
        // The flag is set and m_77762_ is called whatever the command returned, so a failed
        // placement is not retried on later deaths.
        data.structurePlaced = true;
        data.m_77762_();
    }

    public static class EndStructureSavedData extends SavedData {
        /**
         * False for a new world; load reads it back from the structurePlaced key and m_7176_
         * writes it under the same key.
         */
        boolean structurePlaced = false;

        public static EndStructureSavedData load(CompoundTag tag) {
            EndStructureSavedData data = new EndStructureSavedData();
            data.structurePlaced = tag.m_128471_("structurePlaced");
            return data;
        }

        @Override
        public CompoundTag m_7176_(@Nonnull CompoundTag tag) {
            tag.m_128379_("structurePlaced", structurePlaced);
            return tag;
        }
    }
}

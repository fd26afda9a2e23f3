/*
 * Restricts which mobs may finish spawning in alphavoid:alpha. A FinalizeSpawn event for a mob
 * whose dimension key equals ALPHA_DIMENSION is cancelled unless its type is one of four vanilla
 * types or the mod's HEROBRINE. Spawns in every other dimension are left untouched.
 */
package com.example.alphavoid.event;

import com.example.alphavoid.entity.ModEntities;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "alphavoid", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class AlphaMobSpawnHandler {

    private static final ResourceKey<Level> ALPHA_DIMENSION =
            ResourceKey.m_135785_(Registries.f_256858_,
                    new ResourceLocation("alphavoid", "alpha"));

    @SubscribeEvent
    public static void onFinalizeSpawn(MobSpawnEvent.FinalizeSpawn event) {
        Mob mob = event.getEntity();

        if (!mob.m_9236_().m_46472_().equals(ALPHA_DIMENSION)) return;

        EntityType<?> type = mob.m_6095_();

        // Types are compared by identity against the registered instances, so any type not in this
        // list, including other mods' mobs, has its spawn cancelled in this dimension.
        boolean isAllowed = type == EntityType.f_20520_
                         || type == EntityType.f_20510_
                         || type == EntityType.f_20557_
                         || type == EntityType.f_20555_
                         || type == ModEntities.HEROBRINE.get();

        if (!isAllowed) {
            event.setSpawnCancelled(true);
        }
    }
}

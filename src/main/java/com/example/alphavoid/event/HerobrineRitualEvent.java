/*
 * Recognises a ritual when a block is placed in a level whose f_46443_ is false. The placed block
 * must be Blocks.f_50083_, resting on Blocks.f_50134_, which sits above the centre of a 3x3 of
 * REMEMBRANCE_BLOCK and has Blocks.f_50174_ on its four sides. On a match it rewrites the altar,
 * spawns lightning and a HerobrineEntity at the placed position, plays two sounds, and awards the
 * summon_herobrine advancement to a placing ServerPlayer. checkHerobrinePattern must pass before
 * transformAltar, because the rewrite replaces the positions the check inspects.
 */
package com.example.alphavoid.event;

import com.example.alphavoid.block.ModBlocks;
import com.example.alphavoid.entity.HerobrineEntity;
import com.example.alphavoid.entity.ModEntities;

import net.minecraft.advancements.Advancement;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "alphavoid", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class HerobrineRitualEvent {

    @SubscribeEvent
    public static void onBlockPlaced(BlockEvent.EntityPlaceEvent event) {
        Level level = (Level) event.getLevel();
        if (level.f_46443_) return;

        BlockState placedBlock = event.getPlacedBlock();
        BlockPos pos = event.getPos();

        // Is the player placing the ritual trigger block?
        if (placedBlock.m_60713_(Blocks.f_50083_)) {

            // Is there Netherrack right below it? (Contact with altar)
            BlockPos netherrackPos = pos.m_7495_();
            // The centre is one below the placed block, and the base layer is one below that. For
            // a block placed at y 65, the centre is at 64 and the 3x3 base is at 63.
            if (level.m_8055_(netherrackPos).m_60713_(Blocks.f_50134_)) {

                // Scan the 3x3 Altar pattern
                if (checkHerobrinePattern(level, netherrackPos)) {

                    // --- RITUAL SUCCESS ---

                    // Transform the Altar
                    transformAltar((ServerLevel) level, netherrackPos);

                    // Strike Lightning
                    LightningBolt lightning = EntityType.f_20465_.m_20615_(level);
                    if (lightning != null) {
                        // Lightning uses the block's integer coordinates, while Herobrine is
                        // offset by 0.5 on X and Z to stand at the block centre.
                        lightning.m_6027_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
                        level.m_7967_(lightning);
                    }

                    // Play Sounds
                    level.m_5594_(null, pos, SoundEvents.f_12563_, SoundSource.HOSTILE, 2.0f, 0.5f);
                    level.m_5594_(null, pos, SoundEvents.f_11860_, SoundSource.HOSTILE, 1.0f, 1.0f);

                    // Spawn Herobrine (Spawn at the placed block's position)
                    HerobrineEntity herobrine = ModEntities.HEROBRINE.get().m_20615_(level);
                    if (herobrine != null) {
                        herobrine.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, 0, 0);
                        level.m_7967_(herobrine);
                    }

                    // Trigger Advancement
                    if (event.getEntity() instanceof ServerPlayer player) {
                        // If no advancement exists under that id, nothing is awarded, but the
                        // altar, lightning and spawn have already happened.
                        Advancement adv = ((ServerLevel) level).m_7654_().m_129889_().m_136041_(new ResourceLocation("alphavoid", "story/summon_herobrine"));
                        if (adv != null) {
                            // Awards every criterion key, so the advancement completes however
                            // many criteria it defines.
                            for (String criteria : adv.m_138325_().keySet()) {
                                player.m_8960_().m_135988_(adv, criteria);
                            }
                        }
                    }

                    // The placement is allowed so the block stays visible
                    event.setCanceled(false);
                }
            }
        }
    }

    /**
     * Returns false at the first mismatch. For a centre at (10,64,10), it checks x 9..11 and z
     * 9..11 at y 63, then (10,64,9), (10,64,11), (11,64,10) and (9,64,10). The four diagonal
     * corners at y 64 are never inspected.
     */
    private static boolean checkHerobrinePattern(Level level, BlockPos center) {
        BlockPos baseCenter = center.m_7495_(); // Level 0 center

        // Check 3x3 Level 0: All Remembrance Blocks
        for(int x = -1; x <= 1; x++) {
            for(int z = -1; z <= 1; z++) {
                BlockPos checkPos = baseCenter.m_7918_(x, 0, z);
                if (!level.m_8055_(checkPos).m_60713_(ModBlocks.REMEMBRANCE_BLOCK.get())) {
                    return false;
                }
            }
        }

        // Check Level 1: the four cross arms around the center
        if (!level.m_8055_(center.m_7918_(0, 0, -1)).m_60713_(Blocks.f_50174_)) return false; // North
        if (!level.m_8055_(center.m_7918_(0, 0, 1)).m_60713_(Blocks.f_50174_)) return false;  // South
        if (!level.m_8055_(center.m_7918_(1, 0, 0)).m_60713_(Blocks.f_50174_)) return false;  // East
        if (!level.m_8055_(center.m_7918_(-1, 0, 0)).m_60713_(Blocks.f_50174_)) return false; // West

        return true;
    }

    /**
     * Writes exactly the nine base and four arm positions that checkHerobrinePattern tested. The
     * centre block and the placed block above it are left as they are.
     */
    private static void transformAltar(ServerLevel level, BlockPos center) {
        BlockPos baseCenter = center.m_7495_();

        // Level 0 -> replace the 3x3 base
        for(int x = -1; x <= 1; x++) {
            for(int z = -1; z <= 1; z++) {
                level.m_7731_(baseCenter.m_7918_(x, 0, z), Blocks.f_50723_.m_49966_(), 3);
            }
        }

        // Level 1 Arms -> replace the cross arms
        level.m_7731_(center.m_7918_(0, 0, -1), Blocks.f_50088_.m_49966_(), 3);
        level.m_7731_(center.m_7918_(0, 0, 1), Blocks.f_50088_.m_49966_(), 3);
        level.m_7731_(center.m_7918_(1, 0, 0), Blocks.f_50088_.m_49966_(), 3);
        level.m_7731_(center.m_7918_(-1, 0, 0), Blocks.f_50088_.m_49966_(), 3);
    }
}

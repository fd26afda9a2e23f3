/*
 * Covers travel between the overworld, alpha and the hallway, and the rules each level applies.
 * Tested are falling out of a level, the effect given on crossing alpha's border, and the damage
 * from alpha's stored forgotten time. Mob filtering, the emerald portal's frame and destinations,
 * and the hallway's layout and survival rules are checked too. One-off placement of the temple and
 * of the structure placed when the dragon dies completes the set. Most checks advance server.tick
 * and read a level's events list, where placed templates appear as "template at" strings.
 * TempleGeneratorEvent's state is held in static fields read by reflection.
 */
package com.example.alphavoid;

import static org.junit.jupiter.api.Assertions.*;

import com.example.alphavoid.block.ModBlocks;
import com.example.alphavoid.entity.ModEntities;
import com.example.alphavoid.event.DragonDeathHandler;
import com.example.alphavoid.event.TempleGeneratorEvent;
import java.lang.reflect.Field;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartingEvent;
import org.junit.jupiter.api.Test;

class TravelTest extends TestBase {

    @Test
    void fallingOutOfTheOverworldLandsInAlpha() {
        ServerPlayer p = player(overworld);
        // One tick moves the player from y -65 with f_19789_ at 40 into alpha at the same x and z,
        // at y 120, with f_19789_ reset to 0.
        p.m_6027_(3.5, -65, -7.5);
        p.f_19789_ = 40;
        server.tick();
        assertSame(alpha, p.m_9236_());
        assertEquals(3.5, p.m_20185_());
        assertEquals(120, p.m_20186_());
        assertEquals(-7.5, p.m_20189_());
        assertEquals(0, p.f_19789_);
    }

    @Test
    void fallingOutOfAlphaLandsInTheHallway() {
        ServerPlayer p = player(alpha);
        // A y of -1 already takes a player out of alpha on the next tick.
        p.m_6027_(0, -1, 0);
        server.tick();
        assertSame(hallway, p.m_9236_());
    }

    @Test
    void crossingAlphasBorderGivesSlowFalling() {
        ServerPlayer p = player(overworld);
        // Moving into alpha applies MobEffects.f_19591_ for 160 ticks, and moving back out applies
        // it again. A move from the overworld to the End does not.
        p.m_8999_(alpha, 0, 64, 0, 0, 0);
        assertEquals(160, p.getEffect(MobEffects.f_19591_).getDuration());
        p.m_21195_(MobEffects.f_19591_);
        p.m_8999_(overworld, 0, 64, 0, 0, 0);
        assertTrue(p.m_21023_(MobEffects.f_19591_));
        ServerPlayer other = player(overworld);
        other.m_8999_(server.m_129880_(Level.END), 0, 64, 0, 0, 0);
        assertFalse(other.m_21023_(MobEffects.f_19591_));
    }

    @Test
    void alphaForgetsThePlayerAfterTheSafeTime() {
        ServerPlayer p = player(alpha);
        // Trace from the stored 26398: the first tick leaves m_21223_ at 20 and the second drops
        // it to 19. Thirty-nine more ticks leave 19 and the next gives 18, one point per 40 ticks.
        // Leaving alpha removes the key on the following tick.
        p.getPersistentData().m_128405_("alphavoid_forgotten_time", 26398);
        server.tick();
        assertEquals(20, p.m_21223_());
        server.tick();
        assertEquals(19, p.m_21223_());
        server.tick(39);
        assertEquals(19, p.m_21223_());
        server.tick();
        assertEquals(18, p.m_21223_());
        p.m_8999_(overworld, 0, 64, 0, 0, 0);
        server.tick();
        assertFalse(p.getPersistentData().m_128441_("alphavoid_forgotten_time"));
    }

    @Test
    void onlyAllowedMobsSpawnInAlpha() {
        // The herobrine type and the four listed types are allowed in alpha. EntityType.f_20501_
        // is refused there and never added to alpha's entities, yet allowed in the overworld.
        assertTrue(ForgeHooks.spawnMob(alpha, ModEntities.HEROBRINE.get().m_20615_(alpha)));
        for (EntityType<? extends Mob> type : java.util.List.of(EntityType.f_20520_, EntityType.f_20510_, EntityType.f_20557_, EntityType.f_20555_)) {
            assertTrue(ForgeHooks.spawnMob(alpha, type.m_20615_(alpha)));
        }
        Mob zombie = EntityType.f_20501_.m_20615_(alpha);
        assertFalse(ForgeHooks.spawnMob(alpha, zombie));
        assertFalse(alpha.entities.contains(zombie));
        assertTrue(ForgeHooks.spawnMob(overworld, EntityType.f_20501_.m_20615_(overworld)));
    }

    /**
     * Lays Blocks.f_50268_ in the z 0 plane: rows at y 64 and y 68 over x 0..1, and sides at x -1
     * and x 2 over y 65..67. Corners are left out, and the interior is the 2 by 3 area at x 0..1,
     * y 65..67.
     */
    private void frame(Level level) {
        for (int w = 0; w < 2; w++) {
            set(level, pos(w, 64, 0), Blocks.f_50268_);
            set(level, pos(w, 68, 0), Blocks.f_50268_);
        }
        for (int h = 65; h < 68; h++) {
            set(level, pos(-1, h, 0), Blocks.f_50268_);
            set(level, pos(2, h, 0), Blocks.f_50268_);
        }
    }

    @Test
    void igniterLightsTheEmeraldPortal() {
        frame(overworld);
        ServerPlayer p = player(overworld);
        hold(p, Items.f_42116_);
        // Using Items.f_42116_ on the bottom of the frame must fill all six interior cells with
        // the portal block on axis X.
        ForgeHooks.useItemOn(p, InteractionHand.MAIN_HAND, pos(0, 64, 0), Direction.UP);
        for (int w = 0; w < 2; w++) {
            for (int h = 65; h < 68; h++) {
                var state = overworld.m_8055_(pos(w, h, 0));
                assertTrue(state.m_60713_(ModBlocks.EMERALD_PORTAL_BLOCK.get()));
                assertEquals(Direction.Axis.X, state.m_61143_(BlockStateProperties.f_61364_));
            }
        }
    }

    @Test
    void brokenFrameLightsNothing() {
        frame(overworld);
        set(overworld, pos(2, 66, 0), Blocks.f_50016_);
        ServerPlayer p = player(overworld);
        hold(p, Items.f_42116_);
        ForgeHooks.useItemOn(p, InteractionHand.MAIN_HAND, pos(0, 64, 0), Direction.UP);
        assertTrue(overworld.m_8055_(pos(0, 65, 0)).m_60795_());
    }

    @Test
    void portalLeadsToTheHallwayAndBack() {
        // From the overworld the portal sends the player to the hallway at the same y 70, and an
        // immediate second touch does nothing until 300 ticks pass. From the hallway the player
        // goes to respawnPosition 10, 80, 10, landing at x 10.5. That happens only while the
        // respawn dimension is the overworld; with the_nether set it lands at x 0.5. From alpha
        // the portal leads to the overworld at y 64.
        ServerPlayer p = player(overworld);
        p.m_6027_(5, 70, 6);
        var portal = ModBlocks.EMERALD_PORTAL_BLOCK.get();
        portal.m_7892_(portal.m_49966_(), overworld, pos(5, 70, 6), p);
        assertSame(hallway, p.m_9236_());
        assertEquals(70, p.m_20186_());
        portal.m_7892_(portal.m_49966_(), hallway, pos(5, 70, 6), p);
        assertSame(hallway, p.m_9236_(), "cooldown");
        server.tick(300);
        p.respawnPosition = pos(10, 80, 10);
        portal.m_7892_(portal.m_49966_(), hallway, pos(5, 70, 6), p);
        assertSame(overworld, p.m_9236_());
        assertEquals(10.5, p.m_20185_());
        p.respawnDimension = dim("the_nether");
        server.tick(300);
        portal.m_7892_(portal.m_49966_(), hallway, pos(5, 70, 6), p);
        assertEquals(0.5, p.m_20185_(), "a respawn point elsewhere is not the overworld's");
        ServerPlayer q = player(alpha);
        portal.m_7892_(portal.m_49966_(), alpha, pos(0, 64, 0), q);
        assertSame(overworld, q.m_9236_());
        assertEquals(64, q.m_20186_());
    }

    @Test
    void hallwayIsBuiltAroundThePlayerWhereTheFloorIsAir() {
        set(hallway, pos(0, 0, 9), Blocks.STONE);
        ServerPlayer p = player(hallway);
        p.m_6027_(0.5, 10, 4);
        server.tick();
        assertTrue(hallway.events.contains("template at " + pos(0, 0, -90)));
        assertTrue(hallway.events.contains("template at " + pos(0, 39, 90)));
        assertFalse(hallway.events.contains("template at " + pos(0, 0, 9)));
        assertEquals(40, hallway.events.stream().filter(e -> e.startsWith("template")).count());
    }

    @Test
    void hallwayRulesHoldForSurvivalPlayersOnly() {
        // A survival player with f_35935_ set and fallFlying true can neither break nor place, and
        // using Items.f_42590_ returns PASS. One tick clears both flags. A creative player keeps
        // both rights and f_35935_ through the tick.
        ServerPlayer p = player(hallway);
        p.m_150110_().f_35935_ = true;
        p.fallFlying = true;
        assertFalse(ForgeHooks.leftClickBlock(p, pos(0, 0, 0), Direction.UP));
        assertFalse(ForgeHooks.placeBlock(p, pos(0, 5, 0), Blocks.STONE.m_49966_()));
        assertTrue(hallway.m_8055_(pos(0, 5, 0)).m_60795_());
        hold(p, Items.f_42590_);
        assertEquals(net.minecraft.world.InteractionResult.PASS, ForgeHooks.useItem(p, InteractionHand.MAIN_HAND));
        server.tick();
        assertFalse(p.m_150110_().f_35935_);
        assertFalse(p.m_21255_());

        ServerPlayer c = player(hallway);
        c.setCreative(true);
        c.m_150110_().f_35935_ = true;
        assertTrue(ForgeHooks.leftClickBlock(c, pos(0, 0, 0), Direction.UP));
        assertTrue(ForgeHooks.placeBlock(c, pos(0, 5, 0), Blocks.STONE.m_49966_()));
        server.tick();
        assertTrue(c.m_150110_().f_35935_);
    }

    /**
     * The fields are static, so get(null) reads them without an instance.
     */
    private static Field temple(String name) throws Exception {
        Field f = TempleGeneratorEvent.class.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    @Test
    void templeIsPlacedOnAlphasSurfaceOncePerWorld() throws Exception {
        set(alpha, pos(0, 70, 0), Blocks.STONE);
        server.tick(140);
        assertTrue(alpha.events.contains("template at " + pos(-1, 70, -1)));
        assertTrue(alpha.events.contains("template at " + pos(-1, 70, -31)));
        assertTrue(alpha.forcedChunks.isEmpty());
        assertEquals(true, temple("finished").get(null));
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent()); // the same world started again
        server.tick(140);
        assertEquals(2, alpha.events.stream().filter(e -> e.startsWith("template at")).count());
        MinecraftServer second = new MinecraftServer();
        second.tick(140);
        assertTrue(second.m_129880_(ModDimensions.ALPHA_LEVEL).events.stream().anyMatch(e -> e.startsWith("template at")));
    }

    @Test
    void templeGivesUpAfterEightAttemptsWithoutTemplates() throws Exception {
        // A StructureTemplateManager over an empty ClassLoader with a null parent finds no
        // templates. After 140 + 6 × 40 = 380 ticks finished is still false. Three more 40-tick
        // spans bring attempts to 8 and finished to true.
        server.structureManager = new StructureTemplateManager(new ClassLoader(null) {});
        server.tick(140 + 40 * 6);
        assertEquals(false, temple("finished").get(null));
        server.tick(40 * 3);
        assertEquals(8, temple("attempts").get(null));
        assertEquals(true, temple("finished").get(null));
    }

    @Test
    void dragonDeathPlacesTheOldHouseOncePerWorld() {
        ServerLevel end = server.m_129880_(Level.END);
        for (int i = 0; i < 2; i++) {
            EnderDragon dragon = EntityType.ENDER_DRAGON.m_20615_(end);
            end.m_7967_(dragon);
            // Each of the two dragons must die from 1000 damage, yet the server performs the place
            // structure command only once, at 24 70 24.
            dragon.m_6469_(DamageSource.of(end, "generic", null), 1000);
            assertTrue(dragon.dead);
        }
        assertEquals(java.util.List.of("execute in minecraft:the_end run place structure alphavoid:old_house 24 70 24"), server.m_129892_().performed);
    }
}

/*
 * Tests the Herobrine boss and related content: the altar ritual that summons him, his boss bar
 * and flight ban, and his timed lightning and minions. It also covers the half-health second phase
 * with its four special attacks, how hits and death play out, the fake crash screen, his renderer,
 * the red dragon's charge and the eye he drops. Private fields are read and set by reflection, and
 * seed steers his random draws so that a chosen attack fires on the next tick.
 */
package com.example.alphavoid;

import static org.junit.jupiter.api.Assertions.*;

import com.example.alphavoid.block.ModBlocks;
import com.example.alphavoid.client.renderer.HerobrineRenderer;
import com.example.alphavoid.entity.HerobrineEntity;
import com.example.alphavoid.entity.ModEntities;
import com.example.alphavoid.entity.RedDragonEntity;
import com.example.alphavoid.item.ModItems;
import com.example.alphavoid.network.FakeCrashPacket;
import com.example.alphavoid.network.ModMessages;
import java.lang.reflect.Field;
import java.util.function.Predicate;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.boss.enderdragon.phases.DragonChargePlayerPhase;
import net.minecraft.world.entity.boss.enderdragon.phases.EnderDragonPhase;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.ForgeHooks;
import org.junit.jupiter.api.Test;

class HerobrineTest extends TestBase {

    static Object get(Object o, String name) throws Exception {
        // Looks up the field by name on HerobrineEntity only, so renaming a private field there
        // breaks these tests at run time, not at compile time.
        Field f = HerobrineEntity.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    static void put(Object o, String name, Object value) throws Exception {
        Field f = HerobrineEntity.class.getDeclaredField(name);
        f.setAccessible(true);
        f.set(o, value);
    }

    /** Seeds the entity's randomness so that its next draws pass the test. */
    static void seed(Entity e, Predicate<RandomSource> want) {
        // Tries seeds from 0 upwards and loops forever if none passes. The predicate consumes
        // draws from the generator, so the matching seed is set again to give those same draws to
        // the entity.
        for (long s = 0; ; s++) {
            e.f_19796_.setSeed(s);
            if (want.test(e.f_19796_)) {
                e.f_19796_.setSeed(s);
                return;
            }
        }
    }

    ServerPlayer p;

    HerobrineEntity herobrine() {
        p = player(overworld);
        set(overworld, pos(0, 63, 0), Blocks.STONE);
        HerobrineEntity h = ModEntities.HEROBRINE.get().m_20615_(overworld);
        h.m_6027_(3, 64, 3);
        overworld.m_7967_(h);
        return h;
    }

    /** Phase two, then one special attack of the given kind on the next tick. */
    HerobrineEntity special(int kind) throws Exception {
        HerobrineEntity h = herobrine();
        // 300 is half of the 600 health he starts with, which is enough to enter phase two on the
        // first tick.
        h.m_21153_(300);
        h.m_6710_(p);
        server.tick();
        put(h, "phaseTwoSpecialCooldown", 0);
        // The kinds seen in these tests: 0 and 2 put effects on the player, 1 is the glitch lock
        // and 3 is the lava ring.
        seed(h, r -> r.m_188503_(4) == kind);
        server.tick();
        return h;
    }

    @Test
    void ritualSummonsHerobrine() {
        // Builds a 3 by 3 floor of remembrance blocks at y 64 with a centre block and four arms
        // above it; placing the top block at 0, 66, 0 completes the altar.
        for (int x = -1; x <= 1; x++) for (int z = -1; z <= 1; z++) set(overworld, pos(x, 64, z), ModBlocks.REMEMBRANCE_BLOCK);
        set(overworld, pos(0, 65, 0), Blocks.f_50134_);
        for (var arm : new int[][] {{0, -1}, {0, 1}, {1, 0}, {-1, 0}}) set(overworld, pos(arm[0], 65, arm[1]), Blocks.f_50174_);
        ServerPlayer p = player(overworld);
        assertTrue(ForgeHooks.placeBlock(p, pos(0, 66, 0), Blocks.f_50083_.m_49966_()));
        // The ritual changes the altar's blocks, strikes one bolt and spawns Herobrine at x 0.5, y
        // 66, in the middle of the placed block's column.
        assertTrue(overworld.m_8055_(pos(1, 64, 1)).m_60713_(Blocks.f_50723_));
        assertTrue(overworld.m_8055_(pos(1, 65, 0)).m_60713_(Blocks.f_50088_));
        assertEquals(1, overworld.m_45976_(LightningBolt.class, p.m_20191_().m_82400_(10)).size());
        HerobrineEntity h = overworld.m_45976_(HerobrineEntity.class, p.m_20191_().m_82400_(10)).get(0);
        assertEquals(0.5, h.m_20185_());
        assertEquals(66, h.m_20186_());
        assertTrue(p.m_8960_().isDone(server.m_129889_().m_136041_(new ResourceLocation("alphavoid", "story/summon_herobrine"))));
    }

    @Test
    void brokenAltarSummonsNothing() {
        for (int x = -1; x <= 1; x++) for (int z = -1; z <= 1; z++) set(overworld, pos(x, 64, z), ModBlocks.REMEMBRANCE_BLOCK);
        set(overworld, pos(0, 65, 0), Blocks.f_50134_);
        // Only three arms are built, so placing the top block must leave the altar untouched and
        // summon nothing.
        for (var arm : new int[][] {{0, -1}, {0, 1}, {1, 0}}) set(overworld, pos(arm[0], 65, arm[1]), Blocks.f_50174_);
        ServerPlayer p = player(overworld);
        ForgeHooks.placeBlock(p, pos(0, 66, 0), Blocks.f_50083_.m_49966_());
        assertTrue(overworld.m_45976_(HerobrineEntity.class, p.m_20191_().m_82400_(10)).isEmpty());
        assertTrue(overworld.m_8055_(pos(1, 64, 1)).m_60713_(ModBlocks.REMEMBRANCE_BLOCK.get()));
    }

    @Test
    void bossBarFollowsHealthAndFlightIsTakenAway() throws Exception {
        HerobrineEntity h = herobrine();
        p.m_150110_().f_35936_ = p.m_150110_().f_35935_ = true;
        ServerBossEvent bar = (ServerBossEvent) get(h, "bossEvent");
        assertTrue(bar.players.contains(p));
        // 450 of 600 health gives progress 0.75, and the bar stays white above half health.
        h.m_21153_(450);
        server.tick(10);
        assertEquals(0.75F, bar.progress);
        assertEquals(BossEvent.BossBarColor.WHITE, bar.color);
        // The player's flight flags, set before the ticks, are cleared by them.
        assertFalse(p.m_150110_().f_35935_);
        assertFalse(p.m_150110_().f_35936_);
    }

    @Test
    void lightningAndMinionsComeOnTheirCooldowns() {
        HerobrineEntity h = herobrine();
        h.m_6710_(p);
        // Counting from targeting, the bolt near the player lands on tick 201, and two minions of
        // the checked type appear on tick 301, both aimed at the player.
        server.tick(200);
        assertTrue(overworld.m_45976_(LightningBolt.class, p.m_20191_().m_82400_(2)).isEmpty());
        server.tick();
        assertEquals(1, overworld.m_45976_(LightningBolt.class, p.m_20191_().m_82400_(2)).size());
        server.tick(99);
        java.util.function.Supplier<java.util.List<Monster>> minions = () -> overworld.m_45976_(Monster.class, h.m_20191_().m_82400_(10)).stream().filter(m -> m.m_6095_() == EntityType.f_20501_).toList();
        assertTrue(minions.get().isEmpty());
        server.tick();
        assertEquals(2, minions.get().size());
        assertSame(p, minions.get().get(0).m_5448_());
    }

    @Test
    void phaseTwoAtHalfHealthIsKeptThroughSaveAndLoad() throws Exception {
        HerobrineEntity h = herobrine();
        // 301 health stays in phase one and 300 enters phase two, so phase two starts at exactly
        // half of 600 or below.
        h.m_21153_(301);
        server.tick();
        assertEquals(false, get(h, "phaseTwoTriggered"));
        h.m_21153_(300);
        server.tick();
        assertEquals(true, get(h, "phaseTwoTriggered"));
        assertTrue(h.m_21023_(MobEffects.f_19596_));
        put(h, "freezeUsageCount", 2);
        // The save must carry the phase flag and the freeze count; the loaded boss shows a red bar
        // from the flag alone, without a tick.
        CompoundTag saved = h.save();
        HerobrineEntity loaded = ModEntities.HEROBRINE.get().m_20615_(overworld);
        loaded.load(saved);
        assertEquals(true, get(loaded, "phaseTwoTriggered"));
        assertEquals(2, get(loaded, "freezeUsageCount"));
        assertEquals(BossEvent.BossBarColor.RED, ((ServerBossEvent) get(loaded, "bossEvent")).color);
    }

    @Test
    void specialAttacksBlindAndLevitate() throws Exception {
        special(0);
        assertTrue(p.m_21023_(MobEffects.f_19610_));
        assertTrue(p.m_21023_(MobEffects.f_19597_));
        special(2);
        assertEquals(4, p.getEffect(MobEffects.f_19620_).getAmplifier());
    }

    @Test
    void glitchLockFreezesThenStrikes() throws Exception {
        // Clears any open screen first, so the assertion below sees the screen that the glitch
        // lock opened.
        Minecraft.m_91087_().m_91152_(null);
        HerobrineEntity h = special(1);
        assertSame(p, get(h, "frozenTarget"));
        assertNotNull(Minecraft.m_91087_().f_91080_);
        // While the player is frozen, Herobrine refuses damage and keeps his 300 health.
        assertFalse(h.m_6469_(DamageSource.of(overworld, "player_attack", p), 10));
        assertEquals(300, h.m_21223_());
        // The strike lands on the 60th tick, the same count for which the fake crash screen stays
        // open.
        server.tick(59);
        assertEquals(20, p.m_21223_());
        server.tick();
        assertTrue(p.m_21223_() < 20);
        assertNull(get(h, "frozenTarget"));
    }

    @Test
    void glitchLockIsUsedAtMostThreeTimes() throws Exception {
        HerobrineEntity h = herobrine();
        h.m_21153_(300);
        h.m_6710_(p);
        server.tick();
        // With three uses already spent, a draw of 1 must not freeze anyone.
        put(h, "freezeUsageCount", 3);
        put(h, "phaseTwoSpecialCooldown", 0);
        seed(h, r -> r.m_188503_(4) == 1);
        server.tick();
        assertNull(get(h, "frozenTarget"));
        assertTrue(h.m_21023_(MobEffects.f_19620_), "the lava ring instead");
    }

    @Test
    void lavaRingTurnsToLavaWhenItsTimerRunsOut() throws Exception {
        // A 9 by 9 stone floor at y 63 gives the ring blocks to replace.
        for (int x = -4; x <= 4; x++) for (int z = -4; z <= 4; z++) set(overworld, pos(x, 63, z), Blocks.STONE);
        HerobrineEntity h = special(3);
        assertTrue(overworld.m_8055_(pos(3, 63, 0)).m_60713_(Blocks.f_50108_));
        assertTrue(overworld.m_8055_(pos(0, 63, 0)).m_60713_(Blocks.STONE), "inside the ring");
        // Within 40 ticks the ring blocks turn into a second block type while the inside stays
        // stone.
        server.tick(40);
        assertTrue(overworld.m_8055_(pos(3, 63, 0)).m_60713_(Blocks.f_49991_));
        assertTrue(overworld.m_8055_(pos(0, 63, 0)).m_60713_(Blocks.STONE));
    }

    @Test
    void hitsTeleportHimButNotFromHisTag() {
        HerobrineEntity h = herobrine();
        // Explosion damage is refused outright, leaving his health at 600.
        assertFalse(h.m_6469_(DamageSource.of(overworld, "explosion", null), 10));
        assertEquals(600, h.m_21223_());
        // The draw must fall below 0.75; a player hit then lands for 10 and moves him off x 3.
        seed(h, r -> r.m_188501_() < 0.75F);
        assertTrue(h.m_6469_(DamageSource.of(overworld, "player_attack", p), 10));
        assertEquals(590, h.m_21223_());
        assertNotEquals(3.0, h.m_20185_());
    }

    @Test
    void herobrineDropsTheEye() {
        HerobrineEntity h = herobrine();
        // 1000 damage outruns his 600 health, so he dies and drops the eye.
        h.m_6469_(DamageSource.of(overworld, "generic", null), 1000);
        assertTrue(overworld.entities.stream().anyMatch(e -> e instanceof ItemEntity i && i.m_32055_().m_41720_() == ModItems.EYE_OF_THE_VOID.get()));
    }

    @Test
    void fakeCrashShowsForTheFreezeThenGivesTheGameBack() {
        Minecraft mc = Minecraft.m_91087_();
        // The screen must be open right after sending, stay open through 59 client ticks and close
        // on the 60th.
        ModMessages.sendToPlayer(new FakeCrashPacket(), player(overworld));
        assertNotNull(mc.f_91080_);
        assertFalse(mc.f_91080_.m_7043_());
        for (int i = 0; i < 59; i++) mc.tick();
        assertNotNull(mc.f_91080_);
        mc.tick();
        assertNull(mc.f_91080_);
    }

    @Test
    @SuppressWarnings("unchecked")
    void herobrineLooksLikeAPlayer() {
        HerobrineEntity h = herobrine();
        // Builds the renderer through the provider that the client subscriber registered for
        // Herobrine.
        var renderer = (HerobrineRenderer) ((EntityRendererProvider<HerobrineEntity>) EntityRenderersEvent.RENDERERS.get(ModEntities.HEROBRINE.get())).create(new EntityRendererProvider.Context());
        assertEquals(new ResourceLocation("alphavoid", "textures/entity/herobrine.png"), renderer.m_5478_(h));
        assertNotNull(getClass().getResource("/assets/alphavoid/textures/entity/herobrine.png"));
        PlayerModel<HerobrineEntity> model = renderer.getModel();
        assertFalse(model.slim);
        // Every part is hidden first, so the check shows that the render pass makes them all
        // visible again.
        model.parts.forEach(part -> part.visible = false);
        renderer.render(h, 0);
        assertTrue(model.parts.stream().allMatch(part -> part.visible));
    }

    @Test
    void redDragonChargesTheNearestPlayerElseLeavesItsPattern() {
        ServerPlayer p = player(overworld);
        RedDragonEntity dragon = ModEntities.RED_DRAGON.get().m_20615_(overworld);
        // After one tick, a dragon placed at x 100 switches to the charge phase aimed at the
        // player's position. The one placed at x 200 is found in a different phase.
        dragon.m_6027_(100, 64, 0);
        overworld.m_7967_(dragon);
        server.tick();
        assertSame(EnderDragonPhase.f_31385_, dragon.m_31157_().m_31415_().m_7309_());
        assertEquals(p.m_20182_().toString(), ((DragonChargePlayerPhase) dragon.m_31157_().m_31415_()).target.toString());

        RedDragonEntity far = ModEntities.RED_DRAGON.get().m_20615_(overworld);
        far.m_6027_(200, 64, 0);
        overworld.m_7967_(far);
        server.tick();
        assertSame(EnderDragonPhase.f_31379_, far.m_31157_().m_31415_().m_7309_());
    }

    @Test
    void eyeBlessesItsCarrier() {
        ServerPlayer p = player(overworld);
        // Slot 20 lies outside the hotbar, so the eye works from anywhere in the inventory.
        p.m_150109_().setItem(20, stack(ModItems.EYE_OF_THE_VOID, 1));
        for (var e : new net.minecraft.world.effect.MobEffect[] {MobEffects.f_19610_, MobEffects.f_19597_, MobEffects.f_19615_, MobEffects.f_19614_}) {
            p.m_7292_(new MobEffectInstance(e, 200));
        }
        server.tick();
        // One tick adds one effect and clears all four effects applied above.
        assertTrue(p.m_21023_(MobEffects.f_19611_));
        assertFalse(p.m_21023_(MobEffects.f_19610_) || p.m_21023_(MobEffects.f_19597_) || p.m_21023_(MobEffects.f_19615_) || p.m_21023_(MobEffects.f_19614_));
    }

    @Test
    void eyeSavesFromFatalDamageOnly() {
        ServerPlayer p = player(alpha);
        p.m_150109_().setItem(3, stack(ModItems.EYE_OF_THE_VOID, 1));
        // A hit of 5 is not fatal: health drops to 15 and the eye is kept.
        assertTrue(p.m_6469_(DamageSource.of(alpha, "generic", null), 5));
        assertEquals(15, p.m_21223_());
        assertFalse(p.m_150109_().m_8020_(3).m_41619_());
        p.respawnPosition = pos(10, 80, 10);
        p.respawnDimension = dim("the_nether");
        // A fatal hit of 30 leaves the player alive at full health of 20, uses up the eye and adds
        // two effects.
        p.m_6469_(DamageSource.of(alpha, "generic", null), 30);
        assertFalse(p.dead);
        assertEquals(20, p.m_21223_());
        assertTrue(p.m_150109_().m_8020_(3).m_41619_());
        assertTrue(p.m_21023_(MobEffects.f_19606_) && p.m_21023_(MobEffects.f_19607_));
        assertSame(overworld, p.m_9236_());
        assertEquals(64, p.m_20186_(), "the world spawn, as the respawn point lies in another dimension");
    }
}

/*
 * Implements a boss monster whose m_8024_ override drives every ability from countdown fields:
 * lightning at each non-spectator player within 64 blocks, waves of minions, and, once health is
 * at half or below, a randomly chosen special attack. The freeze attack sets frozenTarget and
 * freezeTimer. While that timer runs, m_8024_ returns early, m_6469_ rejects all damage, and
 * m_7355_ and m_8032_ skip their inherited behaviour. When the timer ends, the boss moves in front
 * of the player and strikes through m_7327_. The ring attack records the blocks it replaces in
 * trappedBlocks, and lavaTrapTimer later converts those blocks. Only the phase flag and the freeze
 * count survive a save and reload.
 */
package com.example.alphavoid.entity;

import com.example.alphavoid.item.ModItems;
import com.example.alphavoid.network.FakeCrashPacket;
import com.example.alphavoid.network.ModMessages;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class HerobrineEntity extends Monster {

    /**
     * Players join this bar through m_6457_ and leave it through m_6452_. Each m_8024_ call sets
     * its progress to current over maximum health, so 300 of 600 shows 0.5. It turns red when
     * phase two begins or is restored from a tag. The result of m_7003_ is cast back to
     * ServerBossEvent.
     */
    private final ServerBossEvent bossEvent = (ServerBossEvent) new ServerBossEvent(
            Component.m_237113_("Herobrine"),
            BossEvent.BossBarColor.WHITE,
            BossEvent.BossBarOverlay.PROGRESS
    ).m_7003_(true);

    /**
     * These three counters drop by one per m_8024_ call only while a target exists. Lightning
     * resets to 200, or 100 in phase two, and summoning resets to 300, or 150. The special attack
     * resets to 150 plus a random 0 to 99.
     */
    private int lightningCooldown = 200;
    private int summonCooldown = 300;
    private int phaseTwoSpecialCooldown = 150;
    /**
     * Set once, when health first falls to half or below. Nothing clears it, and it is saved under
     * "PhaseTwo".
     */
    private boolean phaseTwoTriggered = false;

    /**
     * A freeze is active only while freezeTimer is above zero and frozenTarget is non-null.
     * freezeUsageCount caps freezes at three for this boss and is saved; the timer and target are
     * not.
     */
    private int freezeTimer = 0;
    private int freezeUsageCount = 0;
    private Player frozenTarget = null;
    /**
     * Counts down the steps until the positions in trappedBlocks are converted. The list is
     * cleared after that pass.
     */
    private int lavaTrapTimer = 0;
    private List<BlockPos> trappedBlocks = new ArrayList<>();

    public HerobrineEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    /**
     * Base attribute values are layered on the monster defaults from m_33035_.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 600.0D)
                .m_22268_(Attributes.f_22279_, 0.4D)
                .m_22268_(Attributes.f_22281_, 20.0D)
                .m_22268_(Attributes.f_22284_, 20.0D)
                .m_22268_(Attributes.f_22285_, 12.0D)
                .m_22268_(Attributes.f_22277_, 64.0D)
                .m_22268_(Attributes.f_22278_, 1.0D);
    }

    @Override
    public boolean m_5825_() { return true; }

    /**
     * Lower numbers run first. On the second selector, the boss retaliates against whatever hurt
     * it before it seeks the nearest player.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.2D, false));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, true));
    }

    /**
     * Both overrides call super first and then add or remove the player on the boss bar.
     */
    @Override
    public void m_6457_(@NotNull ServerPlayer player) { super.m_6457_(player); this.bossEvent.m_6543_(player); }
    @Override
    public void m_6452_(@NotNull ServerPlayer player) { super.m_6452_(player); this.bossEvent.m_6539_(player); }

    @Override
    protected void m_8024_() {
        super.m_8024_();
        // This runs before the ServerLevel check, so the bar updates even when the rest of the
        // method returns early.
        this.bossEvent.m_142711_(m_21223_() / m_21233_());
        if (!(this.m_9236_() instanceof ServerLevel serverLevel)) return;

        // Placed ahead of the freeze return, so the trap still resolves during a freeze. For
        // example, after being set to 40, the timer reaches zero on the 40th call. Each recorded
        // position still holding the placed block is then swapped and plays a sound; positions
        // changed in the meantime are skipped.
        if (lavaTrapTimer > 0) {
            lavaTrapTimer--;
            if (lavaTrapTimer <= 0) {
                for (BlockPos pos : trappedBlocks) {
                    if (serverLevel.m_8055_(pos).m_60713_(Blocks.f_50108_)) {
                        serverLevel.m_7731_(pos, Blocks.f_49991_.m_49966_(), 3);
                        serverLevel.m_5594_(null, pos, SoundEvents.f_12031_, SoundSource.HOSTILE, 1.0F, 1.0F);
                    }
                }
                trappedBlocks.clear();
            }
        }

        // Every 10th step, f_35935_ is cleared on each non-spectator player within 64 blocks who
        // has it set. f_35936_ is also cleared unless m_7500_ is true. The player then gets
        // m_6885_, a dark red message and a low-pitched sound.
        if (this.f_19797_ % 10 == 0) {
            List<Player> players = serverLevel.m_45976_(Player.class, this.m_20191_().m_82400_(64.0D));
            for (Player p : players) {
                if (!p.m_5833_() && p.m_150110_().f_35935_) {
                    p.m_150110_().f_35935_ = false;
                    if (!p.m_7500_()) p.m_150110_().f_35936_ = false;
                    p.m_6885_();
                    p.m_5661_(Component.m_237113_("Flight will not save you here...").m_130940_(ChatFormatting.DARK_RED), true);
                    serverLevel.m_5594_(null, p.m_20183_(), SoundEvents.f_11894_, SoundSource.HOSTILE, 1.0F, 0.5F);
                }
            }
        }

        // Freeze Logic ("The Glitch Lock")
        if (freezeTimer > 0 && frozenTarget != null) {
            this.m_20334_(0, 0, 0); // Stop moving
            this.m_20242_(true); // No Gravity
            
            // Apply effects to player to keep them frozen
            frozenTarget.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 10, 255, false, false));
            frozenTarget.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 10, 128, false, false));

            // The two effects are reapplied every step with a duration of 10, so they lapse soon
            // after the countdown that started at 60 reaches zero.
            freezeTimer--;

            if (freezeTimer <= 0) {
                // Unfreeze and Strike
                this.m_20242_(false);
                
                // Calculate a position close to the player
                Vec3 look = frozenTarget.m_20154_();
                // Teleport slightly in front of them (1.5 blocks away)
                double tx = frozenTarget.m_20185_() + (look.f_82479_ * 1.5);
                // The destination is offset 1.5 along the player's look vector on x and z only, at
                // the player's own height. A player at x 10 facing straight along +x puts the boss
                // at x 11.5.
                double ty = frozenTarget.m_20186_();
                double tz = frozenTarget.m_20189_() + (look.f_82481_ * 1.5);
                
                this.m_20984_(tx, ty, tz, true);
                
                this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_11689_.m_203334_(), SoundSource.HOSTILE, 2.0F, 0.5F);
                
                // Hit the player
                this.m_7327_(frozenTarget);
                
                // Reset target state
                frozenTarget = null;
            }
            return; // Skip other AI logic while "Freezing"
        }

        // Reached only when no freeze is active, so this check and every cooldown below pause
        // during a freeze. With a maximum of 600, the check fires at 300 or less. The two self
        // effects last 999999 steps.
        if (!phaseTwoTriggered && m_21223_() <= m_21233_() / 2.0F) {
            phaseTwoTriggered = true;
            this.bossEvent.m_6451_(BossEvent.BossBarColor.RED);
            m_5496_(SoundEvents.f_12556_, 1.5F, 1.0F);
            m_7292_(new MobEffectInstance(MobEffects.f_19596_, 999999, 1, false, false));
            m_7292_(new MobEffectInstance(MobEffects.f_19600_, 999999, 0, false, false));
        }

        LivingEntity target = m_5448_();

        // Particles appear every 5th step in phase two, whether or not there is a target.
        if (phaseTwoTriggered && this.f_19797_ % 5 == 0) {
            serverLevel.m_8767_(ParticleTypes.f_123755_, m_20185_(), m_20186_() + 1.0D, m_20189_(), 3, 0.3D, 0.5D, 0.3D, 0.01D);
        }

        if (target != null) {
            // A bolt is spawned at every non-spectator player in range, not just the target. The
            // sound plays only if the range search found at least one player.
            if (lightningCooldown <= 0) {
                List<Player> nearbyPlayers = serverLevel.m_45976_(Player.class, this.m_20191_().m_82400_(64.0D));
                for (Player p : nearbyPlayers) {
                    if (!p.m_5833_()) {
                        LightningBolt lightning = EntityType.f_20465_.m_20615_(serverLevel);
                        if (lightning != null) {
                            lightning.m_6027_(p.m_20185_(), p.m_20186_(), p.m_20189_());
                            serverLevel.m_7967_(lightning);
                        }
                    }
                }
                if (!nearbyPlayers.isEmpty()) m_5496_(SoundEvents.f_12563_, 1.0F, 1.0F);
                lightningCooldown = phaseTwoTriggered ? 100 : 200;
            } else lightningCooldown--;

            if (summonCooldown <= 0) {
                List<Player> nearbyPlayers = serverLevel.m_45976_(Player.class, this.m_20191_().m_82400_(64.0D));
                // The count is floored at one, so an empty range still yields minions. For
                // example, two players in phase two gives 3 × 2 = 6 minions, and no players before
                // phase two gives 2.
                int playersCount = Math.max(1, nearbyPlayers.size());
                int spawnCount = (phaseTwoTriggered ? 3 : 2) * playersCount;
                EntityType<?> minionType = phaseTwoTriggered ? EntityType.f_20497_ : EntityType.f_20501_;

                for (int i = 0; i < spawnCount; i++) {
                    Monster minion = (Monster) minionType.m_20615_(serverLevel);
                    if (minion != null) {
                        // Each minion spawns up to 5 blocks from the boss on x and z, at the
                        // boss's own height.
                        minion.m_6027_(m_20185_() + (this.f_19796_.m_188500_() - 0.5D) * 10.0D, m_20186_(), m_20189_() + (this.f_19796_.m_188500_() - 0.5D) * 10.0D);
                        // Without players in range, minions share Herobrine's own target
                        LivingEntity randomTarget = nearbyPlayers.isEmpty() ? target : nearbyPlayers.get(this.f_19796_.m_188503_(nearbyPlayers.size()));
                        minion.m_6710_(randomTarget);
                        serverLevel.m_7967_(minion);
                    }
                }
                m_5496_(SoundEvents.f_12598_, 1.5F, 0.5F);
                summonCooldown = phaseTwoTriggered ? 150 : 300;
            } else summonCooldown--;

            // Special attacks exist only in phase two, and the next one waits 150 to 249 counted
            // steps.
            if (phaseTwoTriggered) {
                if (phaseTwoSpecialCooldown <= 0) {
                    performSpecialAttack(target, serverLevel);
                    phaseTwoSpecialCooldown = 150 + this.f_19796_.m_188503_(100);
                } else phaseTwoSpecialCooldown--;
            }
        }
    }

    /**
     * Picks 0 to 3 with equal chance. After three freezes, a roll of 1 becomes 3, so the ring
     * attack then comes up half the time. A roll of 1 against a target that is not a ServerPlayer
     * does nothing, but the caller still resets the cooldown.
     */
    private void performSpecialAttack(LivingEntity target, ServerLevel level) {
        int attackChoice = this.f_19796_.m_188503_(4);

        if (attackChoice == 1 && freezeUsageCount >= 3) attackChoice = 3;

        switch (attackChoice) {
            case 0:
                target.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 100, 0));
                target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 2));
                level.m_5594_(null, target.m_20183_(), SoundEvents.f_11837_, SoundSource.HOSTILE, 1.0F, 0.5F);
                break;
            case 1:
                if (target instanceof ServerPlayer player && freezeUsageCount < 3) {
                    freezeUsageCount++;
                    // The packet goes to the player first. The freeze itself begins on the next
                    // m_8024_ call, which sees freezeTimer at 60 and frozenTarget set.
                    ModMessages.sendToPlayer(new FakeCrashPacket(), player);
                    frozenTarget = player;
                    freezeTimer = 60; 
                }
                break;
            case 2:
                target.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 40, 4));
                m_5496_(SoundEvents.f_12053_, 1.5F, 1.0F);
                break;
            case 3:
                this.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 40, 1));
                this.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 100, 1));
                m_5496_(SoundEvents.f_11922_, 2.0F, 0.5F);

                // Ring of radius 3 below each player near Herobrine, turned into lava once the timer runs out
                int radius = 3;
                List<Player> players = level.m_45976_(Player.class, this.m_20191_().m_82400_(64.0D));
                for (Player p : players) {
                    if (p.m_5833_()) continue;

                    // The ring is centred on the m_7495_ neighbour of each player's block
                    // position. Nearby players can produce overlapping rings.
                    BlockPos center = p.m_20183_().m_7495_();
                    for (int x = -radius; x <= radius; x++) {
                        for (int z = -radius; z <= radius; z++) {
                            // Only the outer band between radius - 1 and radius
                            if (x * x + z * z >= (radius - 1) * (radius - 1) && x * x + z * z <= radius * radius) {
                                BlockPos targetPos = center.m_7918_(x, 0, z);
                                BlockState blockState = level.m_8055_(targetPos);
                                
                                // Only blocks with a non-negative m_60800_ value and a false
                                // m_60795_ are replaced and recorded. A position shared by two
                                // rings is added twice, but the conversion pass handles it once,
                                // because the second check no longer finds the placed block.
                                if (blockState.m_60800_(level, targetPos) >= 0.0F && !blockState.m_60795_()) {
                                    level.m_7731_(targetPos, Blocks.f_50108_.m_49966_(), 3);
                                    trappedBlocks.add(targetPos);
                                }
                            }
                        }
                    }
                }
                // The trap always resolves within 40 steps, and the next special attack is at
                // least 150 counted steps away. So each list is converted and cleared before
                // another ring can add to it.
                lavaTrapTimer = 40;
                break;
        }
    }

    @Override
    public boolean m_7327_(@NotNull Entity entity) {
        // The freeze strike also arrives here. Extra effects apply only when the inherited attack
        // reports a hit on a living entity.
        boolean hurt = super.m_7327_(entity);
        if (hurt && entity instanceof LivingEntity target) {
            // If the target has either effect, both are removed and a sound plays. In phase two, a
            // 100-step effect at amplifier 2 is added.
            if (target.m_21023_(MobEffects.f_19617_) || target.m_21023_(MobEffects.f_19605_)) {
                target.m_21195_(MobEffects.f_19617_);
                target.m_21195_(MobEffects.f_19605_);
                m_5496_(SoundEvents.f_11880_, 1.0F, 0.8F);
            }
            if (phaseTwoTriggered) target.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 100, 2));
        }
        return hurt;
    }

    @Override
    public boolean m_6469_(@NotNull DamageSource source, float amount) {
        // INVULNERABILITY DURING FREEZE
        if (freezeTimer > 0) return false;
        
        // Immune to damage types in this tag
        if (source.m_269533_(DamageTypeTags.f_268415_)) {
            return false;
        }

        boolean wasHurt = super.m_6469_(source, amount);
        float teleportChance = phaseTwoTriggered ? 0.9F : 0.75F;
        // Teleports only after real damage whose m_7639_ is a Player, and only when f_46443_ is
        // false. The chance is 75%, or 90% in phase two. The offset is up to ±8 on x and z and −4
        // to +3 on y.
        if (wasHurt && !this.m_9236_().f_46443_ && source.m_7639_() instanceof Player && this.f_19796_.m_188501_() < teleportChance) {
            m_20984_(m_20185_() + (this.f_19796_.m_188500_() - 0.5D) * 16.0D, m_20186_() + (this.f_19796_.m_188503_(8) - 4), m_20189_() + (this.f_19796_.m_188500_() - 0.5D) * 16.0D, true);
            m_5496_(SoundEvents.f_11852_, 1.0F, 1.0F);
        }
        return wasHurt;
    }

    @Override
    protected void m_7355_(@NotNull BlockPos pos, @NotNull BlockState blockIn) {
        // Skipped while a freeze is active.
        if (freezeTimer <= 0) {
            super.m_7355_(pos, blockIn);
        }
    }

    @Override
    public void m_8032_() {
        if (freezeTimer <= 0) {
            super.m_8032_();
        }
    }

    /**
     * Only the phase flag and the freeze count are written. Cooldowns, freeze state and
     * trappedBlocks start again from their initial values after a reload.
     */
    @Override
    public void m_7380_(@NotNull CompoundTag compound) { super.m_7380_(compound); compound.m_128379_("PhaseTwo", phaseTwoTriggered); compound.m_128405_("FreezeUsageCount", freezeUsageCount); }
    @Override
    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
        // Each key is checked before it is read, so a tag without a key leaves that field at its
        // default.
        if (compound.m_128441_("PhaseTwo")) { phaseTwoTriggered = compound.m_128471_("PhaseTwo"); if (phaseTwoTriggered) this.bossEvent.m_6451_(BossEvent.BossBarColor.RED); }
        if (compound.m_128441_("FreezeUsageCount")) freezeUsageCount = compound.m_128451_("FreezeUsageCount");
        this.m_20242_(false); // A freeze is not saved, so it ends with the reload
    }

    @Override
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
        // One EYE_OF_THE_VOID stack is added on top of the inherited drops.
        super.m_7472_(source, looting, recentlyHit);
        m_19983_(new ItemStack(ModItems.EYE_OF_THE_VOID.get(), 1));
    }
}

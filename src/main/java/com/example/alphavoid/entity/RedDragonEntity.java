/*
 * An EnderDragon subclass that overrides part of the inherited phase logic when f_46443_ is false.
 * After the inherited m_8107_ step, if the phase is f_31377_, it looks for the nearest player
 * within 150 blocks. If it finds one, it switches to f_31385_ and aims that phase at the player's
 * current position. If it finds none, it switches to f_31379_. The constructor sets a formatted
 * custom name and calls m_20340_ with true.
 */
package com.example.alphavoid.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.enderdragon.phases.DragonChargePlayerPhase;
import net.minecraft.world.entity.boss.enderdragon.phases.EnderDragonPhase;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RedDragonEntity extends EnderDragon {
    public RedDragonEntity(EntityType<? extends EnderDragon> entityType, Level level) {
        super(entityType, level);
        this.m_6593_(Component.m_237113_("§cThe Red Dragon"));
        this.m_20340_(true);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (!this.m_9236_().f_46443_) {
            if (this.m_31157_().m_31415_().m_7309_() == EnderDragonPhase.f_31377_) {
                Player target = this.m_9236_().m_45930_(this, 150.0D);
                if (target != null) {
                    // The charge phase instance is fetched only after the switch and then given
                    // the player's position through m_31207_.
                    this.m_31157_().m_31416_(EnderDragonPhase.f_31385_);
                    DragonChargePlayerPhase chargePhase = this.m_31157_().m_31418_(EnderDragonPhase.f_31385_);
                    chargePhase.m_31207_(target.m_20182_());
                } else {
                    this.m_31157_().m_31416_(EnderDragonPhase.f_31379_);
                }
            }
        }
    }
}

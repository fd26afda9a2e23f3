// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        m_8099_();
    }

    public static AttributeSupplier.Builder createMobAttributes() {
        return LivingEntity.createLivingAttributes().m_22268_(Attributes.f_22277_, 16).m_22268_(Attributes.f_22281_, 2);
    }

    protected void m_8099_() {}

    protected void serverAiStep() { m_8024_(); }

    protected void m_8024_() {}

    public void m_6710_(LivingEntity target) { this.target = target; }

    public LivingEntity m_5448_() { return target; }

    public boolean m_7327_(Entity entity) {
        // Deals only the attack damage, with none of Minecraft's knockback, enchantment bonus or
        // fire aspect.
        return entity.m_6469_(DamageSource.of(level, "mob_attack", this), (float) getAttributeValue(Attributes.f_22281_));
    }

    public void m_8032_() { level.events.add("ambient " + m_19879_()); }
}

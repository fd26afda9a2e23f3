// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final AttributeSupplier attributes;
    private float health;
    public boolean dead, fallFlying;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = DefaultAttributes.get(type);
        health = m_21233_();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20).m_22268_(Attributes.f_22279_, 0.7);
    }

    public double getAttributeValue(Attribute attribute) { return attributes.value(attribute); }

    public float m_21223_() { return health; }

    public void m_21153_(float value) { health = Math.max(0, Math.min(m_21233_(), value)); }

    public float m_21233_() { return (float) getAttributeValue(Attributes.f_22276_); }

    /**
     * Always replaces any effect of the same kind, where Minecraft merges with the old instance
     * and keeps the stronger or longer one.
     */
    public boolean m_7292_(MobEffectInstance effect) { effects.put(effect.getEffect(), effect); return true; }

    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }

    public MobEffectInstance getEffect(MobEffect effect) { return effects.get(effect); }

    public boolean m_21195_(MobEffect effect) { return effects.remove(effect) != null; }

    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }

    public void m_21008_(InteractionHand hand, ItemStack stack) { setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }

    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }

    public ItemStack m_21206_() { return m_21120_(InteractionHand.OFF_HAND); }

    public InteractionHand m_7655_() { return InteractionHand.MAIN_HAND; }

    public void m_21190_(InteractionHand hand) { level.events.add("break " + hand); }

    public boolean m_21255_() { return fallFlying; }

    public RandomSource m_217043_() { return f_19796_; }

    /** Damage posts LivingDamageEvent, then takes the health it says; at none the entity dies. */
    public boolean m_6469_(DamageSource source, float amount) {
        if (level.f_46443_ || dead || invulnerable) return false;
        // Only LivingDamageEvent is posted, with no attack or hurt events, armor, absorption or
        // invulnerability ticks as in Forge and Minecraft.
        LivingDamageEvent event = new LivingDamageEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        m_21153_(health - event.getAmount());
        if (health <= 0) die(source);
        return true;
    }

    public void die(DamageSource source) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) return;
        dead = true;
        m_7472_(source, 0, source.m_7639_() instanceof Player);
        // Non-players are removed at once, where Minecraft waits out a death animation first.
        if (!(this instanceof Player)) m_146870_();
    }

    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {}

    public void tick() {
        super.tick();
        effects.values().removeIf(e -> --e.duration <= 0);
        m_8107_();
    }

    public void m_8107_() {
        if (!level.f_46443_) serverAiStep();
    }

    protected void serverAiStep() {}
}

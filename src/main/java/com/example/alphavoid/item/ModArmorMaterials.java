/*
 * Defines the dimensional armour material as an enum constant whose overrides return stored values
 * to the game. Durability and protection are looked up per armour piece by the piece type's
 * ordinal, so both arrays must follow the helmet, chestplate, leggings, boots order.
 */
package com.example.alphavoid.item;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

public enum ModArmorMaterials implements ArmorMaterial {
    // In line with the dimensional tool tier: netherite strength, enchantability 18, repaired with the shard
    DIMENSIONAL("alphavoid:dimensional", 37, new int[] { 3, 8, 6, 3 }, 18, SoundEvents.f_11678_, 3.0F, 0.1F,
            () -> Ingredient.m_43929_(ModItems.DIMENSIONAL_SHARD.get()));

    // Base durability per piece: helmet, chestplate, leggings, boots
    private static final int[] BASE_DURABILITY = { 11, 16, 15, 13 };

    private final String name;
    private final int durabilityMultiplier;
    private final int[] protectionAmounts;
    private final int enchantmentValue;
    private final SoundEvent equipSound;
    private final float toughness;
    private final float knockbackResistance;
    /**
     * Held as a supplier so the shard item is only looked up when the game asks for the repair
     * ingredient, not when the enum constant is created.
     */
    private final Supplier<Ingredient> repairIngredient;

    ModArmorMaterials(String name, int durabilityMultiplier, int[] protectionAmounts, int enchantmentValue,
            SoundEvent equipSound, float toughness, float knockbackResistance, Supplier<Ingredient> repairIngredient) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.protectionAmounts = protectionAmounts;
        this.enchantmentValue = enchantmentValue;
        this.equipSound = equipSound;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
        this.repairIngredient = repairIngredient;
    }

    @Override
    public int m_266425_(ArmorItem.Type type) {
        // Worked values with the multiplier of 37: helmet 11 * 37 = 407, chestplate 16 * 37 = 592,
        // leggings 15 * 37 = 555, boots 13 * 37 = 481.
        return BASE_DURABILITY[type.ordinal()] * this.durabilityMultiplier;
    }

    @Override
    public int m_7366_(ArmorItem.Type type) {
        // Uses the same ordinal order: helmet 3, chestplate 8, leggings 6, boots 3.
        return this.protectionAmounts[type.ordinal()];
    }

    @Override
    public int m_6646_() {
        return this.enchantmentValue;
    }

    @Override
    public SoundEvent m_7344_() {
        return this.equipSound;
    }

    @Override
    public Ingredient m_6230_() {
        // Runs the supplier on every call, resolving the shard item at that moment.
        return this.repairIngredient.get();
    }

    @Override
    public String m_6082_() {
        return this.name;
    }

    @Override
    public float m_6651_() {
        return this.toughness;
    }

    @Override
    public float m_6649_() {
        return this.knockbackResistance;
    }
}

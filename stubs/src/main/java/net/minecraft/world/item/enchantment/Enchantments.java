// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

/** A few vanilla enchantments: enough for merges, exclusions and trades. */
public class Enchantments {
    public static final Enchantment SHARPNESS = reg("sharpness", new Enchantment(5, false, true, "damage"));
    public static final Enchantment SMITE = reg("smite", new Enchantment(5, false, true, "damage"));
    public static final Enchantment EFFICIENCY = reg("efficiency", new Enchantment(5, false, true, null));
    public static final Enchantment UNBREAKING = reg("unbreaking", new Enchantment(3, false, true, null));
    public static final Enchantment MENDING = reg("mending", new Enchantment(1, false, true, null));
    public static final Enchantment SOUL_SPEED = reg("soul_speed", new Enchantment(3, false, false, null));
    public static final Enchantment BINDING_CURSE = reg("binding_curse", new Enchantment(1, true, true, null));

    private static Enchantment reg(String id, Enchantment e) { return ((ForgeRegistry<Enchantment>) ForgeRegistries.ENCHANTMENTS).register(new ResourceLocation(id), e); }
}

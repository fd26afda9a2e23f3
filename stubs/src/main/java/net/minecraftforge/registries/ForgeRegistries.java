// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraftforge.registries;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.FluidType;

public class ForgeRegistries {
    private static final Map<ResourceKey<?>, ForgeRegistry<?>> ALL = new ConcurrentHashMap<>();

    /**
     * Each registry here starts empty, created on first request and shared through the map above,
     * while Forge's registries already hold the vanilla entries.
     */
    public static final IForgeRegistry<Block> BLOCKS = get(net.minecraft.core.registries.Registries.BLOCK);
    public static final IForgeRegistry<Fluid> FLUIDS = get(ResourceKey.registry(new ResourceLocation("fluid")));
    public static final IForgeRegistry<Item> ITEMS = get(ResourceKey.registry(new ResourceLocation("item")));
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = get(ResourceKey.registry(new ResourceLocation("entity_type")));
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = get(ResourceKey.registry(new ResourceLocation("sound_event")));
    public static final IForgeRegistry<Enchantment> ENCHANTMENTS = get(ResourceKey.registry(new ResourceLocation("enchantment")));

    @SuppressWarnings("unchecked")
    public static <V> ForgeRegistry<V> get(ResourceKey<? extends Registry<V>> key) {
        return (ForgeRegistry<V>) ALL.computeIfAbsent(key, k -> new ForgeRegistry<>((ResourceKey) k));
    }

    public static class Keys {
        public static final ResourceKey<Registry<FluidType>> FLUID_TYPES = ResourceKey.registry(new ResourceLocation("forge", "fluid_type"));
    }
}

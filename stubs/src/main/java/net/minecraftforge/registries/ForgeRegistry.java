// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** A registry is a map from ids to values, kept in registration order. */
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    public final ResourceKey<? extends Registry<V>> key;
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> ids = new HashMap<>();

    public ForgeRegistry(ResourceKey<? extends Registry<V>> key) { this.key = key; }

    public <T extends V> T register(ResourceLocation id, T value) {
        if (values.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate registration of " + id + " in " + key);
        ids.put(value, id);
        return value;
    }

    public V getValue(ResourceLocation key) { return values.get(key); }

    public ResourceLocation getKey(V value) { return ids.get(value); }

    public Collection<V> getValues() { return values.values(); }
}

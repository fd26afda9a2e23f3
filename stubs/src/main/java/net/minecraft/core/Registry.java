// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceKey;

/** A registry is a map from keys to values. */
public class Registry<T> {
    public final ResourceKey<? extends Registry<T>> key;
    public final Map<ResourceKey<T>, T> values = new LinkedHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    public Holder.Reference<T> m_246971_(ResourceKey<T> key) {
        T value = values.get(key);
        if (value == null) throw new IllegalStateException("Missing key in " + this.key + ": " + key);
        return new Holder.Reference<>(key, value);
    }
}

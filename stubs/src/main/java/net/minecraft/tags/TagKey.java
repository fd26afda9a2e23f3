// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.tags;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Interned; a tag keeps its members, which the host fills. */
public class TagKey<T> {
    private static final Map<String, TagKey<?>> VALUES = new ConcurrentHashMap<>();
    public final ResourceLocation location;
    public final Set<Object> members = new HashSet<>();

    private TagKey(ResourceLocation location) { this.location = location; }

    @SuppressWarnings("unchecked")
    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return (TagKey<T>) VALUES.computeIfAbsent(registry.m_135782_() + "/" + location, k -> new TagKey<>(location));
    }

    public boolean contains(Object value) { return members.contains(value); }

    public String toString() { return "#" + location; }
}

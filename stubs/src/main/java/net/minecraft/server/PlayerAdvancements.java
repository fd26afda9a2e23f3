// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.server;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import net.minecraft.advancements.Advancement;

public class PlayerAdvancements {
    private final Map<Advancement, Set<String>> done = new HashMap<>();

    public boolean m_135988_(Advancement advancement, String criterion) {
        return done.computeIfAbsent(advancement, a -> new HashSet<>()).add(criterion);
    }

    public boolean isDone(Advancement advancement) {
        return done.getOrDefault(advancement, Set.of()).containsAll(advancement.m_138325_().keySet());
    }
}

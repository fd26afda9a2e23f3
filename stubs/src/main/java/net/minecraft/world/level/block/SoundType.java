// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class SoundType {
    public static final SoundType STONE = new SoundType("stone");
    public static final SoundType f_154654_ = new SoundType("amethyst");
    private final SoundEvent placeSound;

    private SoundType(String name) { placeSound = SoundEvent.m_262824_(new ResourceLocation("block." + name + ".place")); }

    public SoundEvent m_56777_() { return placeSound; }
}

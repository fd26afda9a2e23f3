// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

/** Sounds are named after their field here: only the mod's calls pick them. */
public class SoundEvents {
    /**
     * Minecraft's fields hold the sounds' own registered ids instead, so locations such as
     * minecraft:f_11678_ exist only here.
     */
    public static final SoundEvent f_11678_ = of("f_11678_");
    public static final SoundEvent f_11687_ = of("f_11687_");
    public static final SoundEvent f_11736_ = of("f_11736_");
    public static final SoundEvent f_11738_ = of("f_11738_");
    public static final SoundEvent f_11769_ = of("f_11769_");
    public static final SoundEvent f_11771_ = of("f_11771_");
    public static final SoundEvent f_11778_ = of("f_11778_");
    public static final SoundEvent f_11781_ = of("f_11781_");
    public static final SoundEvent f_11837_ = of("f_11837_");
    public static final SoundEvent f_11852_ = of("f_11852_");
    public static final SoundEvent f_11860_ = of("f_11860_");
    public static final SoundEvent f_11871_ = of("f_11871_");
    public static final SoundEvent f_11880_ = of("f_11880_");
    public static final SoundEvent f_11887_ = of("f_11887_");
    public static final SoundEvent f_11894_ = of("f_11894_");
    public static final SoundEvent f_11897_ = of("f_11897_");
    public static final SoundEvent f_11922_ = of("f_11922_");
    public static final SoundEvent f_11983_ = of("f_11983_");
    public static final SoundEvent f_12031_ = of("f_12031_");
    public static final SoundEvent f_12053_ = of("f_12053_");
    public static final SoundEvent f_12288_ = of("f_12288_");
    public static final SoundEvent f_12513_ = of("f_12513_");
    public static final SoundEvent f_12556_ = of("f_12556_");
    public static final SoundEvent f_12563_ = of("f_12563_");
    public static final SoundEvent f_12598_ = of("f_12598_");
    public static final Holder<SoundEvent> f_11689_ = Holder.direct(of("f_11689_"));
    public static final Holder<SoundEvent> f_12490_ = Holder.direct(of("f_12490_"));

    private static SoundEvent of(String name) { return SoundEvent.m_262824_(new ResourceLocation(name)); }
}

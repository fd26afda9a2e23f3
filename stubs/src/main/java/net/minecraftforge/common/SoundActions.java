// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraftforge.common;

public record SoundActions(String name) {
    public static final SoundActions BUCKET_FILL = new SoundActions("bucket_fill");
    public static final SoundActions BUCKET_EMPTY = new SoundActions("bucket_empty");
}

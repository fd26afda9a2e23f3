// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.world.phys;

/** What a look ray found; a plain HitResult is a miss. */
public class HitResult {
    public final Vec3 location;

    public HitResult(Vec3 location) { this.location = location; }
}

// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.world.level.levelgen.structure;

/** A kind of structure; where they stand is a list the host fills on each level. */
public class Structure {
}

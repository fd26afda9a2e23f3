// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
    public final String name;

    public Capability(String name) { this.name = name; }
}

// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.commands;

public class CommandSourceStack {
    public final int permission;

    public CommandSourceStack(int permission) { this.permission = permission; }

    public CommandSourceStack m_81325_(int level) { return new CommandSourceStack(level); }
}

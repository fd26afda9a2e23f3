// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;

/** Keeps the commands it is given and answers 1: running them is the game's work. */
public class Commands {
    public final List<String> performed = new ArrayList<>();

    public int m_230957_(CommandSourceStack source, String command) {
        performed.add(command);
        return 1;
    }
}

// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraftforge.event.server;

import net.minecraftforge.eventbus.api.Event;

/** Posted once a server's levels are made, before its first tick. */
public class ServerStartingEvent extends Event {
}

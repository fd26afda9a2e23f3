// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;
    private final PlayerAdvancements advancements = new PlayerAdvancements();
    public BlockPos respawnPosition;
    public ResourceKey<Level> respawnDimension = Level.f_46428_;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, name);
        this.f_8924_ = server;
    }

    public ServerLevel m_284548_() { return (ServerLevel) level; }

    public BlockPos m_8961_() { return respawnPosition; }

    public ResourceKey<Level> m_8963_() { return respawnDimension; }

    public PlayerAdvancements m_8960_() { return advancements; }

    /**
     * No EntityTravelToDimensionEvent is posted first, so nothing can cancel a move to another
     * dimension, whereas Forge posts one and stops the move when it is canceled.
     */
    public void m_8999_(ServerLevel destination, double x, double y, double z, float yRot, float xRot) { moveTo(destination, x, y, z, yRot, xRot); }

    protected void moveTo(ServerLevel destination, double x, double y, double z, float yRot, float xRot) {
        Level from = level;
        super.moveTo(destination, x, y, z, yRot, xRot);
        if (from != destination) MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this, from.m_46472_(), destination.m_46472_()));
    }
}

/*
 * Moves an entity between levels to a fixed position and facing chosen when the teleporter is
 * built, ignoring the default portal lookup that Forge passes in. Each instance holds only final
 * values, so one instance can serve several entities.
 */
package com.example.alphavoid;

import java.util.function.Function;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.portal.PortalInfo;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.ITeleporter;

public class AlphaTeleporter implements ITeleporter {
    private final double x;
    private final double y;
    private final double z;
    /**
     * Passed to the arrival info with yaw first and then pitch, so swapping them turns the entity
     * the wrong way on arrival.
     */
    private final float yaw;
    private final float pitch;

    public AlphaTeleporter(double x, double y, double z, float yaw, float pitch) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    // The entity arrives at the fixed position and rotation, with no portal search
    @Override
    public PortalInfo getPortalInfo(Entity entity, ServerLevel destWorld, Function<ServerLevel, PortalInfo> defaultPortalInfo) {
        return new PortalInfo(new Vec3(x, y, z), Vec3.f_82478_, yaw, pitch);
    }
}

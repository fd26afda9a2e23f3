// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.world.entity.boss.enderdragon.phases;

import net.minecraft.world.phys.Vec3;

public class DragonChargePlayerPhase extends DragonPhaseInstance {
    public Vec3 target;

    public DragonChargePlayerPhase(EnderDragonPhase<?> phase) { super(phase); }

    public void m_31207_(Vec3 target) { this.target = target; }
}

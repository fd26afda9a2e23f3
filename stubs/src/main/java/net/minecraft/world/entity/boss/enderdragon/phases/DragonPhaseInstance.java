// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.world.entity.boss.enderdragon.phases;

public class DragonPhaseInstance {
    private final EnderDragonPhase<?> phase;

    public DragonPhaseInstance(EnderDragonPhase<?> phase) { this.phase = phase; }

    public EnderDragonPhase<?> m_7309_() { return phase; }
}

// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.world.entity.boss.enderdragon.phases;

import java.util.HashMap;
import java.util.Map;

public class EnderDragonPhaseManager {
    private final Map<EnderDragonPhase<?>, DragonPhaseInstance> phases = new HashMap<>();
    private DragonPhaseInstance current = m_31418_(EnderDragonPhase.f_31377_);

    public DragonPhaseInstance m_31415_() { return current; }

    public void m_31416_(EnderDragonPhase<?> phase) { current = m_31418_(phase); }

    @SuppressWarnings("unchecked")
    public <T extends DragonPhaseInstance> T m_31418_(EnderDragonPhase<T> phase) {
        return (T) phases.computeIfAbsent(phase, p -> phase.factory.apply(phase));
    }
}

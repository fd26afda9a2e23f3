// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.world.entity.boss.enderdragon.phases;

import java.util.function.Function;

/**
 * Only three phases exist in this stub, each named by a string; the game defines many more, each
 * with a numeric id.
 */
public class EnderDragonPhase<T extends DragonPhaseInstance> {
    public static final EnderDragonPhase<DragonPhaseInstance> f_31377_ = new EnderDragonPhase<>("holding_pattern", DragonPhaseInstance::new);
    public static final EnderDragonPhase<DragonPhaseInstance> f_31379_ = new EnderDragonPhase<>("landing_approach", DragonPhaseInstance::new);
    public static final EnderDragonPhase<DragonChargePlayerPhase> f_31385_ = new EnderDragonPhase<>("charging_player", DragonChargePlayerPhase::new);

    public final String name;
    final Function<EnderDragonPhase<?>, T> factory;

    private EnderDragonPhase(String name, Function<EnderDragonPhase<?>, T> factory) { this.name = name; this.factory = factory; }

    public String toString() { return name; }
}

// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.world.entity.boss.enderdragon;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.enderdragon.phases.EnderDragonPhaseManager;
import net.minecraft.world.level.Level;

/** Its flight is the game's; here it keeps its phase. */
public class EnderDragon extends Mob {
    private final EnderDragonPhaseManager phaseManager = new EnderDragonPhaseManager();

    public EnderDragon(EntityType<? extends EnderDragon> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder m_31167_() { return Mob.createMobAttributes().m_22268_(Attributes.f_22276_, 200); }

    public EnderDragonPhaseManager m_31157_() { return phaseManager; }
}

// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Arrow extends AbstractArrow {
    public Arrow(Level level, LivingEntity shooter) {
        super(EntityType.ARROW, level);
        owner = shooter;
        m_6027_(shooter.m_20185_(), shooter.m_20186_() + 1.5, shooter.m_20189_());
    }
}

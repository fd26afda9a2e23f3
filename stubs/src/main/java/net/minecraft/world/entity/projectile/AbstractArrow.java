// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class AbstractArrow extends Entity {
    public Pickup f_36705_ = Pickup.DISALLOWED;
    private double baseDamage = 2;
    public Entity owner;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }

    public void m_36781_(double damage) { baseDamage = damage; }

    /**
     * The shooter's own motion, the roll and the inaccuracy are ignored here, and the game adds
     * all three to the shot.
     */
    public void m_37251_(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        setRot(yRot, xRot);
        var look = m_20154_();
        m_20334_(look.f_82479_ * velocity, look.f_82480_ * velocity, look.f_82481_ * velocity);
    }

    public enum Pickup { DISALLOWED, ALLOWED, CREATIVE_ONLY }
}

// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.world.entity;

import java.util.function.Function;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.portal.PortalInfo;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.ITeleporter;

/**
 * Keeps only position, rotation, motion and a few flags, and reports sounds and steps as text
 * events on its level instead of simulating them.
 */
public class Entity {
    private static int nextId;
    private final int id = ++nextId;
    private final EntityType<?> type;
    protected Level level;
    private double x, y, z;
    private float yRot, xRot;
    public int f_19797_;
    public final RandomSource f_19796_ = RandomSource.m_216327_();
    public float f_19789_;
    public Vec3 deltaMovement = Vec3.f_82478_;
    public boolean noGravity, invulnerable, shiftKeyDown, customNameVisible;
    private boolean removed;
    private Component customName;
    private int portalCooldown;
    private final CompoundTag persistentData = new CompoundTag();

    public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }

    public void tick() {
        f_19797_++;
        if (portalCooldown > 0) portalCooldown--;
    }

    public Level m_9236_() { return level; }

    public EntityType<?> m_6095_() { return type; }

    public int m_19879_() { return id; }

    public double m_20185_() { return x; }

    public double m_20186_() { return y; }

    public double m_20189_() { return z; }

    public BlockPos m_20183_() { return BlockPos.containing(x, y, z); }

    public int m_146907_() { return m_20183_().m_123343_(); }

    public Vec3 m_20182_() { return new Vec3(x, y, z); }

    public float m_146908_() { return yRot; }

    public float m_146909_() { return xRot; }

    public void setRot(float yRot, float xRot) { this.yRot = yRot; this.xRot = xRot; }

    public Vec3 m_20154_() {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public void m_6027_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) { m_6027_(x, y, z); setRot(yRot, xRot); }

    /**
     * Always moves and returns true, unlike Minecraft's randomTeleport, which searches for ground
     * and can fail.
     */
    public boolean m_20984_(double x, double y, double z, boolean particles) { m_6027_(x, y, z); return true; }

    public void m_20334_(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }

    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }

    public void m_20340_(boolean visible) { customNameVisible = visible; }

    public void m_6593_(Component name) { customName = name; }

    public AABB m_20191_() {
        double w = type.width / 2;
        return new AABB(x - w, y, z - w, x + w, y + type.height, z + w);
    }

    public double m_20280_(Entity o) { double dx = o.x - x, dy = o.y - y, dz = o.z - z; return dx * dx + dy * dy + dz * dz; }

    public void m_146870_() { removed = true; }

    public boolean isRemoved() { return removed; }

    public boolean m_20092_() { return portalCooldown > 0; }

    public void m_20091_() { portalCooldown = 300; }

    public void m_183634_() { f_19789_ = 0; }

    public boolean m_6469_(DamageSource source, float amount) { return false; }

    public boolean m_5825_() { return false; }

    public boolean m_5833_() { return false; }

    public boolean m_6144_() { return shiftKeyDown; }

    public void m_5496_(SoundEvent sound, float volume, float pitch) { level.events.add("sound " + sound); }

    protected void m_7355_(BlockPos pos, BlockState state) { level.events.add("step " + pos); }

    public ItemEntity m_19983_(ItemStack stack) {
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        level.m_7967_(item);
        return item;
    }

    public CompoundTag getPersistentData() { return persistentData; }

    public void m_7380_(CompoundTag tag) {}

    public void m_7378_(CompoundTag tag) {}

    /**
     * Writes only ForgeData and subclass data, where Minecraft also saves position, motion,
     * rotation and more.
     */
    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("ForgeData", persistentData.copyTag());
        m_7380_(tag);
        return tag;
    }

    /**
     * ForgeData is not read back into persistent data here, unlike Minecraft's load.
     */
    public void load(CompoundTag tag) { m_7378_(tag); }

    public void m_6457_(ServerPlayer player) {}

    public void m_6452_(ServerPlayer player) {}

    /** The block the look ray from the eyes meets within the distance, with the face it enters, else a miss. */
    public HitResult m_19907_(double distance, float partialTicks, boolean fluids) {
        // Eyes sit at 0.9 of the height, and any non-air block counts as a whole cube, while the
        // fluids flag is ignored; Minecraft uses each type's eye height and real block shapes.
        Vec3 look = m_20154_();
        double ex = x, ey = y + type.height * 0.9, ez = z;
        BlockPos last = BlockPos.containing(ex, ey, ez);
        for (double d = 0; d <= distance; d += 0.01) {
            BlockPos pos = BlockPos.containing(ex + look.f_82479_ * d, ey + look.f_82480_ * d, ez + look.f_82481_ * d);
            if (pos.equals(last)) continue;
            if (!level.m_8055_(pos).m_60795_()) {
                Direction face = Direction.UP;
                for (Direction dir : Direction.values()) if (pos.m_121945_(dir).equals(last)) face = dir;
                return new BlockHitResult(new Vec3(ex + look.f_82479_ * d, ey + look.f_82480_ * d, ez + look.f_82481_ * d), face, pos, false);
            }
            last = pos;
        }
        return new HitResult(new Vec3(ex + look.f_82479_ * distance, ey + look.f_82480_ * distance, ez + look.f_82481_ * distance));
    }

    /** Moves into another level where the teleporter's portal info puts it. */
    public Entity changeDimension(ServerLevel destination, ITeleporter teleporter) {
        PortalInfo info = teleporter.getPortalInfo(this, destination, l -> new PortalInfo(m_20182_(), deltaMovement, yRot, xRot));
        moveTo(destination, info.f_77676_.f_82479_, info.f_77676_.f_82480_, info.f_77676_.f_82481_, info.f_77678_, info.f_77679_);
        return teleporter.placeEntity(this, (ServerLevel) level, destination, yRot, b -> this);
    }

    protected void moveTo(ServerLevel destination, double x, double y, double z, float yRot, float xRot) {
        if (destination != level) {
            level.entities.remove(this);
            level = destination;
            destination.entities.add(this);
        }
        m_7678_(x, y, z, yRot, xRot);
    }
}

/*
 * A compass that, on use, searches the server level for the nearest of three structure tags and
 * pins its position into the stack under the LodestonePos, LodestoneDimension and LodestoneTracked
 * keys, the keys the parent CompassItem uses for lodestone pointing. Using it again while locked
 * only reports the lock. On each inventory tick on the server, a holding player who comes within
 * 48 blocks horizontally has those keys removed, so the compass can search again. The private
 * helpers are the only code here that reads or writes these keys.
 */
package com.example.alphavoid.item.custom;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CompassItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.Structure;

public class StructureCompassItem extends CompassItem {

    /**
     * Passed straight to the structure search as its radius; its unit is whatever that call uses.
     */
    private static final int SEARCH_RADIUS = 100;
    /**
     * Kept squared so the tick check needs no square root: 48 blocks gives 2304.
     */
    private static final double ARRIVAL_DISTANCE_SQR = 48.0 * 48.0;

    private static final List<TagKey<Structure>> TRACKED_STRUCTURE_TAGS = List.of(
            TagKey.m_203882_(Registries.f_256944_, new ResourceLocation("alphavoid", "popular_arena_locator")),
            TagKey.m_203882_(Registries.f_256944_, new ResourceLocation("alphavoid", "stampy_ship_locator")),
            TagKey.m_203882_(Registries.f_256944_, new ResourceLocation("alphavoid", "dan_lab_locator"))
    );

    public StructureCompassItem(Item.Properties properties) {
        super(properties);
    }

    @Nonnull
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(@Nonnull Level level, @Nonnull Player player, @Nonnull InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // Searching needs a ServerLevel, so on any other level the call returns at once without
        // touching the stack.
        if (!(level instanceof ServerLevel serverLevel)) {
            return InteractionResultHolder.m_19090_(stack);
        }

        if (hasLockedTarget(stack)) {
            player.m_5661_(Component.m_237113_("Compass is already locked onto a structure."), true);
            return InteractionResultHolder.m_19090_(stack);
        }

        BlockPos closestStructure = findClosestTrackedStructure(serverLevel, player.m_20183_());
        if (closestStructure == null) {
            player.m_5661_(Component.m_237113_("No nearby AlphaVoid structure found."), true);
            // A failed search returns m_19100_, unlike the other branches.
            return InteractionResultHolder.m_19100_(stack);
        }

        setLockedTarget(stack, closestStructure, serverLevel);
        player.m_5661_(Component.m_237113_("Compass locked onto nearest structure."), true);
        return InteractionResultHolder.m_19090_(stack);
    }

    @Override
    public void m_6883_(@Nonnull ItemStack stack, @Nonnull Level level, @Nonnull Entity entity, int slotId, boolean isSelected) {
        super.m_6883_(stack, level, entity, slotId, isSelected);

        if (!(level instanceof ServerLevel)) {
            return;
        }

        if (!(entity instanceof Player player)) {
            return;
        }

        if (!hasLockedTarget(stack)) {
            return;
        }

        // Held means the selected slot or the off hand; the off hand is compared by reference, so
        // only this exact stack object counts.
        boolean held = isSelected || player.m_21206_() == stack;
        if (!held) {
            return;
        }

        BlockPos target = getLockedTarget(stack);
        if (target == null) {
            return;
        }

        // Distance is measured from block centres and ignores height, so standing far above the
        // target still counts; e.g. dx 40 and dz 20 give 2000, which is within 2304.
        double dx = target.m_123341_() + 0.5 - player.m_20185_();
        double dz = target.m_123343_() + 0.5 - player.m_20189_();
        double distanceSqr = dx * dx + dz * dz;

        if (distanceSqr <= ARRIVAL_DISTANCE_SQR) {
            // Removing the keys unlocks the compass for a new search and also stops this check
            // from running on later ticks.
            clearLockedTarget(stack);
            player.m_5661_(Component.m_237113_("Structure reached. Compass unlocked."), true);
        }
    }

    @Nullable
    private static BlockPos findClosestTrackedStructure(ServerLevel level, BlockPos origin) {
        BlockPos closestPos = null;
        double closestDistanceSqr = Double.MAX_VALUE;

        for (TagKey<Structure> structureTag : TRACKED_STRUCTURE_TAGS) {
            // Each tag is searched on its own from the player's block position; a null result just
            // skips that tag.
            BlockPos found = level.m_215011_(structureTag, origin, SEARCH_RADIUS, false);
            if (found == null) {
                continue;
            }

            double distanceSqr = horizontalDistanceSqr(origin, found);
            // Strictly less-than, so on a tie the tag earlier in the list wins.
            if (distanceSqr < closestDistanceSqr) {
                closestDistanceSqr = distanceSqr;
                closestPos = found;
            }
        }

        return closestPos;
    }

    private static double horizontalDistanceSqr(BlockPos from, BlockPos to) {
        // The added 0.5 terms cancel, so this is the plain horizontal squared distance between the
        // two block positions.
        double dx = from.m_123341_() + 0.5 - (to.m_123341_() + 0.5);
        double dz = from.m_123343_() + 0.5 - (to.m_123343_() + 0.5);
        return dx * dx + dz * dz;
    }

    private static boolean hasLockedTarget(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return tag != null && tag.m_128441_("LodestonePos");
    }

    @Nullable
    private static BlockPos getLockedTarget(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag == null || !tag.m_128441_("LodestonePos")) {
            return null;
        }
        // Decodes the position that setLockedTarget wrote with the matching NbtUtils call.
        return NbtUtils.m_129239_(tag.m_128469_("LodestonePos"));
    }

    private static void setLockedTarget(ItemStack stack, BlockPos pos, ServerLevel level) {
        CompoundTag tag = stack.m_41784_();
        tag.m_128365_("LodestonePos", NbtUtils.m_129224_(pos));

        // The dimension key is stored only if encoding succeeds; if it fails, the position is
        // still written without a dimension.
        Level.f_46427_.encodeStart(NbtOps.f_128958_, level.m_46472_())
                .result()
                .ifPresent(nbt -> tag.m_128365_("LodestoneDimension", nbt));

        tag.m_128379_("LodestoneTracked", false);
    }

    private static void clearLockedTarget(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag != null) {
            // All three keys written by setLockedTarget are removed, which is what hasLockedTarget
            // checks for; the tag itself is kept.
            tag.m_128473_("LodestonePos");
            tag.m_128473_("LodestoneDimension");
            tag.m_128473_("LodestoneTracked");
        }
    }
}

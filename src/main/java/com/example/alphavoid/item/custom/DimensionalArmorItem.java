/*
 * Armour pieces that store forge energy as an integer in the stack's Energy tag, capped at MAX_FE.
 * The static helpers are the one place that reads and clamps that value. The capability provider
 * exposes it as an IEnergyStorage whose receive and extract calls route through those helpers, and
 * the tooltip and bar methods show the same number. Since all state lives in the stack tag, every
 * view of one stack stays in step without extra fields.
 */
package com.example.alphavoid.item.custom;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.IEnergyStorage;

import org.jetbrains.annotations.NotNull;

public class DimensionalArmorItem extends ArmorItem {

    /**
     * Upper bound for stored energy, also reported as the capability's capacity and used as the
     * divisor for the bar.
     */
    public static final int MAX_FE = 10000;
    private static final String ENERGY_TAG = "Energy";

    public DimensionalArmorItem(ArmorMaterial material, ArmorItem.Type type, Item.Properties properties) {
        super(material, type, properties);
    }

    public static int getEnergy(ItemStack stack) {
        return stack.m_41784_().m_128451_(ENERGY_TAG);
    }

    public static void setEnergy(ItemStack stack, int energy) {
        // Clamps to 0..MAX_FE, so setEnergy(stack, 12000) stores 10000 and setEnergy(stack, -5)
        // stores 0.
        stack.m_41784_().m_128405_(ENERGY_TAG, Math.max(0, Math.min(MAX_FE, energy)));
    }

    public static int receiveEnergyDirect(ItemStack stack, int amount) {
        int stored = getEnergy(stack);
        // Takes only what fits: with 9500 stored and 2000 offered, 500 is accepted and returned.
        int received = Math.min(MAX_FE - stored, amount);
        setEnergy(stack, stored + received);
        return received;
    }

    public static int extractEnergyDirect(ItemStack stack, int amount) {
        int stored = getEnergy(stack);
        // Gives out at most what is stored: with 300 stored and 1000 requested, 300 is returned
        // and 0 is left.
        int extracted = Math.min(stored, amount);
        setEnergy(stack, stored - extracted);
        return extracted;
    }

    @Nullable
    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
        return new ICapabilityProvider() {
            // The storage is built lazily and keeps no count of its own; every call reads and
            // writes the stack tag, so it always agrees with the static helpers.
            private final LazyOptional<IEnergyStorage> energy = LazyOptional.of(() -> new IEnergyStorage() {
                @Override
                public int receiveEnergy(int maxReceive, boolean simulate) {
                    // Simulated calls work out the same amount but skip the write, which lets
                    // callers probe capacity; a zero amount also skips it.
                    int received = Math.min(MAX_FE - getEnergy(stack), maxReceive);
                    if (!simulate && received > 0) receiveEnergyDirect(stack, received);
                    return received;
                }

                @Override
                public int extractEnergy(int maxExtract, boolean simulate) {
                    int extracted = Math.min(getEnergy(stack), maxExtract);
                    if (!simulate && extracted > 0) extractEnergyDirect(stack, extracted);
                    return extracted;
                }

                @Override public int getEnergyStored() { return getEnergy(stack); }
                @Override public int getMaxEnergyStored() { return MAX_FE; }
                @Override public boolean canExtract() { return true; }
                @Override public boolean canReceive() { return true; }
            });

            @NotNull
            @Override
            public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
                // Only the energy capability is answered; any other request gets an empty
                // optional.
                return cap == ForgeCapabilities.ENERGY ? energy.cast() : LazyOptional.empty();
            }
        };
    }

    @Override
    public void m_7373_(@Nonnull ItemStack stack,
                        @Nullable Level level,
                        @Nonnull List<Component> tooltip,
                        @Nonnull TooltipFlag flag) {
        int energy = getEnergy(stack);
        // The power line is added ahead of whatever lines the parent adds.
        tooltip.add(Component.m_237113_("Power: " + energy + " / " + MAX_FE + " FE")
                .m_130940_(ChatFormatting.AQUA));
        super.m_7373_(stack, level, tooltip, flag);
    }

    @Override
    public boolean m_142522_(@Nonnull ItemStack stack) {
        return true;
    }

    @Override
    public int m_142158_(@Nonnull ItemStack stack) {
        // Scales stored energy to 0..13 with rounding: 5000 FE gives 6.5, which rounds to 7, and
        // 10000 gives 13.
        return Math.round(13.0f * getEnergy(stack) / MAX_FE);
    }

    @Override
    public int m_142159_(@Nonnull ItemStack stack) {
        return 0x00D4FF;
    }
}

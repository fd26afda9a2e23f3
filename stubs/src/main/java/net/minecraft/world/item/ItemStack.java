// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.world.item;

import java.util.Objects;
import java.util.function.Consumer;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.registries.ForgeRegistries;

/** An item, a count and a CompoundTag. */
public final class ItemStack implements ICapabilityProvider {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null, 0);
    private final Item item;
    private int count;
    private CompoundTag tag;
    private ICapabilityProvider capabilities;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }

    public boolean m_41619_() { return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0; }

    public int m_41613_() { return m_41619_() ? 0 : count; }

    public void setCount(int count) { this.count = count; }

    public void grow(int n) { count += n; }

    public void m_41774_(int n) { count -= n; }

    public int getMaxStackSize() { return m_41720_().maxStackSize; }

    public ItemStack m_41777_() { return copyWithCount(count); }

    public ItemStack copyWithCount(int n) {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, n);
        if (tag != null) copy.tag = tag.copyTag();
        return copy;
    }

    public boolean m_41782_() { return !m_41619_() && tag != null && !tag.isEmpty(); }

    public CompoundTag m_41783_() { return tag; }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public int getDamageValue() { return tag == null ? 0 : tag.m_128451_("Damage"); }

    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (m_41720_().maxDamage <= 0 || entity instanceof Player p && p.m_150110_().f_35937_) return;
        // No Unbreaking roll is made here, so every call adds the full amount, where the game may
        // skip points on enchanted stacks.
        int damage = getDamageValue() + amount;
        if (damage >= m_41720_().maxDamage) {
            onBroken.accept(entity);
            m_41774_(1);
            damage = 0;
        }
        m_41784_().m_128405_("Damage", damage);
    }

    public boolean m_150930_(Item other) { return m_41720_() == other; }

    public boolean m_41735_(BlockState state) { return m_41720_().isCorrectToolForDrops(this, state); }

    /**
     * A custom name in the tag is ignored here, though the game shows it in place of the item's
     * name.
     */
    public Component m_41786_() { return Component.m_237115_(m_41720_().getDescriptionId()); }

    public boolean m_41793_() { return tag != null && !tag.getList("Enchantments").isEmpty(); }

    public static boolean m_150942_(ItemStack a, ItemStack b) { return a.m_41720_() == b.m_41720_() && Objects.equals(a.tag, b.tag); }

    public static boolean m_41728_(ItemStack a, ItemStack b) { return m_150942_(a, b) && a.m_41613_() == b.m_41613_(); }

    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // Capabilities are made lazily on the first query with no saved data here, whereas the
        // game makes them when the stack is built.
        if (capabilities == null) capabilities = m_41720_().initCapabilities(this, null);
        return capabilities == null ? LazyOptional.empty() : capabilities.getCapability(cap, side);
    }

    public CompoundTag save(CompoundTag out) {
        out.m_128359_("id", String.valueOf(ForgeRegistries.ITEMS.getKey(m_41720_())));
        // The count is saved as an int here, whereas the game writes it as a byte.
        out.m_128405_("Count", m_41613_());
        if (tag != null) out.m_128365_("tag", tag.copyTag());
        return out;
    }

    public static ItemStack of(CompoundTag in) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(in.m_128461_("id")));
        if (item == null || in.m_128451_("Count") <= 0) return f_41583_;
        ItemStack stack = new ItemStack(item, in.m_128451_("Count"));
        if (in.m_128441_("tag")) stack.tag = in.m_128469_("tag");
        return stack;
    }

    public String toString() { return m_41613_() + " " + m_41720_(); }
}

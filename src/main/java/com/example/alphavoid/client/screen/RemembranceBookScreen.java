/*
 * Lets the player pick one or two trades per level for a villager and send that choice to the
 * server. The constructor runs the profession's trade listings for levels 1 to 5 with the
 * villager's random source. It replaces any enchanted-book offers with one fixed-price book offer
 * per qualifying enchantment, then sorts each level by result name. Each frame the render step
 * lays out the offers that match the search box and rebuilds the click hitboxes. Clicks on those
 * hitboxes toggle selections, which enables or disables the lock button. Locking sends the
 * flattened selection with the villager's entity id and closes the screen.
 */
package com.example.alphavoid.client.screen;

import com.example.alphavoid.network.LockTradesC2SPacket;
import com.example.alphavoid.network.ModMessages;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.registries.ForgeRegistries;

public class RemembranceBookScreen extends Screen {
    private final Villager villager;
    /**
     * Read once at construction; trade loading and the title both use it.
     */
    private final VillagerProfession profession;

    // --- Data ---
    private final List<List<MerchantOffer>> tradesByLevel = new ArrayList<>();
    /**
     * One list per level index 0 to 4 (trade level minus one), filled only with offers taken from
     * hitboxes, so it holds the same objects as tradesByLevel, at most two per level.
     */
    private final List<List<MerchantOffer>> selectedTrades = new ArrayList<>();
    /**
     * Rebuilt on every render from the rows drawn near the visible area, so a click can only reach
     * trades drawn in the last frame.
     */
    private final List<TradeHitbox> hitboxes = new ArrayList<>();

    // --- UI ---
    private EditBox searchBox;
    private Button lockButton;
    private Button closeButton;

    // --- Scrolling ---
    private double scrollOffset = 0;
    /**
     * Content bottom in unscrolled coordinates, written by render and read by the scroll handler.
     * It is zero before the first frame, so on a screen taller than 60 the scroll limit stays 0
     * until then.
     */
    private int totalContentHeight = 0;
    /**
     * Pixels moved per unit of wheel delta.
     */
    private final int SCROLL_SPEED = 20;

    public RemembranceBookScreen(Villager villager) {
        super(Component.m_237113_("Book of Remembrance"));
        this.villager = villager;
        this.profession = villager.m_7141_().m_35571_();
        // All five slots exist before loading, so every later get(level - 1) stays in range.
        for (int i = 0; i < 5; i++) {
            tradesByLevel.add(new ArrayList<>());
            selectedTrades.add(new ArrayList<>());
        }
        // Sorting must follow loading, because the expanded book offers are added during loading.
        loadTrades();
        sortTrades();
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();

        // --- Search Bar ---
        searchBox = new EditBox(this.f_96547_, this.f_96543_ / 2 - 100, 25, 200, 15, Component.m_237113_("Search..."));
        this.m_142416_(searchBox);

        // --- Bottom Buttons ---
        closeButton = Button.m_253074_(Component.m_237113_("Close"), b -> this.m_7379_())
                .m_252987_(this.f_96543_ / 2 - 105, this.f_96544_ - 25, 100, 20).m_253136_();
        this.m_142416_(closeButton);

        lockButton = Button
                .m_253074_(Component.m_237113_("Lock Trades"), b -> lockTrades())
                .m_252987_(this.f_96543_ / 2 + 5, this.f_96544_ - 25, 100, 20).m_253136_();
        this.m_142416_(lockButton);
        // lockButton must already exist, because this writes to it. Calling it here sets the
        // button's initial state from the current selections.
        updateLockButton();
    }

    private void loadTrades() {
        // A profession with no table entry leaves every level empty; updateLockButton then checks
        // no level and reports valid.
        Int2ObjectMap<VillagerTrades.ItemListing[]> allTradesMap = VillagerTrades.f_35627_.get(profession);
        if (allTradesMap == null)
            return;
        // Each listing is rolled once here, and the screen shows those rolled offers.
        RandomSource random = villager.m_217043_();

        for (int level = 1; level <= 5; level++) {
            VillagerTrades.ItemListing[] tradesForLevel = allTradesMap.get(level);
            if (tradesForLevel == null)
                continue;

            // Keeps the book expansion to once per level, even when several listings at that level
            // produce enchanted books.
            boolean hasExpandedBooks = false;

            for (VillagerTrades.ItemListing listing : tradesForLevel) {
                MerchantOffer offer = listing.m_213663_(villager, random);
                if (offer == null)
                    continue;

                // Replace the random enchanted book trade with one trade per tradeable enchantment
                if (offer.m_45368_().m_41720_() instanceof EnchantedBookItem) {
                    if (!hasExpandedBooks) {
                        expandLibrarianBooks(level);
                        hasExpandedBooks = true;
                    }
                } else {
                    tradesByLevel.get(level - 1).add(offer);
                }
            }
        }
    }

    /**
     * Adds one offer per registered enchantment that passes the two flag checks. Each costs 30
     * emeralds plus one book, with 12 uses, 10 xp and a 0.2 price multiplier, in registry order.
     */
    private void expandLibrarianBooks(int level) {
        for (Enchantment enchantment : ForgeRegistries.ENCHANTMENTS.getValues()) {
            if (enchantment.m_6594_() && !enchantment.m_6589_()) {
                ItemStack book = EnchantedBookItem
                        .m_41161_(new EnchantmentInstance(enchantment, enchantment.m_6586_()));
                ItemStack emeralds = new ItemStack(Items.f_42616_, 30);
                ItemStack plainBook = new ItemStack(Items.f_42517_, 1);
                tradesByLevel.get(level - 1).add(new MerchantOffer(emeralds, plainBook, book, 12, 10, 0.2f));
            }
        }
    }

    private void sortTrades() {
        for (List<MerchantOffer> trades : tradesByLevel) {
            // Books all share one display name; List.sort is stable, so they keep registry order
            // among themselves.
            trades.sort(Comparator.comparing(o -> o.m_45368_().m_41786_().getString()));
        }
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics); // Background

        // 1. Draw Header
        String title = "Editing Trades For: " + profession.f_35600_().toUpperCase();
        graphics.m_280137_(this.f_96547_, title, this.f_96543_ / 2, 10, 0xFFD700); // Yellowish Title

        // 2. Draw Trades with Scissor Test (Clipping)
        int topBorder = 45; // Below search bar
        int bottomBorder = this.f_96544_ - 35; // Above bottom buttons

        // Enable Scissor
        graphics.m_280588_(0, topBorder, this.f_96543_, bottomBorder);

        // startY is the running top of the next level block, shifted up by the scroll amount.
        int startY = topBorder + 10 - (int) scrollOffset;
        int centerCol = this.f_96543_ / 2;
        hitboxes.clear();
        ItemStack hoveredStack = ItemStack.f_41583_;
        String searchText = searchBox.m_94155_().toLowerCase();

        for (int level = 0; level < 5; level++) {
            List<MerchantOffer> trades = tradesByLevel.get(level);
            if (trades.isEmpty())
                continue;

            boolean hasVisibleTrades = false;

            // Columns sit at centerCol −100, −10 and +80; the next step gives +170 > +100, so rows
            // wrap after three trades, each row 25 pixels below the last.
            int currentX = centerCol - 100;
            int tradeYOffset = startY;

            for (MerchantOffer offer : trades) {
                if (!matchesSearch(offer, searchText))
                    continue;

                hasVisibleTrades = true;

                // Only process rows near the visible area
                if (tradeYOffset > topBorder - 20 && tradeYOffset < bottomBorder) {
                    // Selection Highlight
                    if (selectedTrades.get(level).contains(offer)) {
                        // Translucent green box (alpha 0x44) covering the same 76×20 area as the
                        // hitbox.
                        graphics.m_280509_(currentX - 2, tradeYOffset - 2, currentX + 74, tradeYOffset + 18,
                                0x4400FF00);
                    }
                    // Hitbox
                    hitboxes.add(new TradeHitbox(offer, currentX - 2, tradeYOffset - 2, 76, 20, level));

                    ItemStack costA = offer.m_45352_();
                    ItemStack costB = offer.m_45364_();
                    ItemStack result = offer.m_45368_();

                    // --- RENDER ORDER (Proper Stacking) ---
                    // 1. Item
                    graphics.m_280480_(costA, currentX, tradeYOffset);
                    // 2. Text (Overlay) -> Call immediately after item
                    graphics.m_280370_(this.f_96547_, costA, currentX, tradeYOffset);

                    if (!costB.m_41619_()) {
                        graphics.m_280480_(costB, currentX + 18, tradeYOffset);
                        graphics.m_280370_(this.f_96547_, costB, currentX + 18, tradeYOffset);
                    }

                    graphics.m_280488_(this.f_96547_, "->", currentX + 38, tradeYOffset + 4, 0xAAAAAA);

                    graphics.m_280480_(result, currentX + 54, tradeYOffset);
                    graphics.m_280370_(this.f_96547_, result, currentX + 54, tradeYOffset);

                    // Tooltip
                    if (isHovering(mouseX, mouseY, currentX, tradeYOffset, topBorder, bottomBorder))
                        hoveredStack = costA;
                    else if (!costB.m_41619_()
                            && isHovering(mouseX, mouseY, currentX + 18, tradeYOffset, topBorder, bottomBorder))
                        hoveredStack = costB;
                    else if (isHovering(mouseX, mouseY, currentX + 54, tradeYOffset, topBorder, bottomBorder))
                        hoveredStack = result;
                }

                currentX += 90;
                if (currentX > centerCol + 100) {
                    currentX = centerCol - 100;
                    tradeYOffset += 25;
                }
            }

            // Levels with no matching trades get no label and add no height. Example: one visible
            // trade gives the next level startY + 35. Three or four trades both give startY + 60,
            // because the third wraps the row.
            if (hasVisibleTrades) {
                // Draw Label only if visible
                graphics.m_280488_(this.f_96547_, "Level " + (level + 1), centerCol - 150, startY + 4, 0x55FF55);
                tradeYOffset += 35;
                startY = tradeYOffset; // Update start Y for next level
            }
        }
        // Adds the scroll back so the height does not change as the view scrolls.
        totalContentHeight = startY + (int) scrollOffset;

        // Disable Scissor
        graphics.m_280618_();

        // 3. Draw Widgets (Buttons stay on top)
        super.m_88315_(graphics, mouseX, mouseY, partialTick);

        // 4. Custom Tooltip
        if (!hoveredStack.m_41619_()) {
            graphics.m_280153_(this.f_96547_, hoveredStack, mouseX, mouseY);
        }
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Widgets get the click first; a click they handle never reaches the trades.
        if (super.m_6375_(mouseX, mouseY, button))
            return true;
        for (TradeHitbox box : hitboxes) {
            // Both edges are inclusive, so a 76-wide box accepts 77 pixel columns.
            if (mouseX >= box.x && mouseX <= box.x + box.w && mouseY >= box.y && mouseY <= box.y + box.h) {
                List<MerchantOffer> levelSelected = selectedTrades.get(box.level);
                // A third pick in a full level is ignored, but it still plays the click sound and
                // consumes the event.
                if (levelSelected.contains(box.offer))
                    levelSelected.remove(box.offer);
                else if (levelSelected.size() < 2)
                    levelSelected.add(box.offer);

                Minecraft.m_91087_().m_91106_()
                        .m_120367_(SimpleSoundInstance.m_263171_(SoundEvents.f_12490_, 1.0F));
                updateLockButton();
                return true;
            }
        }
        return false;
    }

    private void updateLockButton() {
        boolean valid = true;
        for (int i = 0; i < 5; i++) {
            if (!tradesByLevel.get(i).isEmpty()) {
                int selectedCount = selectedTrades.get(i).size();
                // Each level that has trades needs one or two picks, and empty levels are skipped.
                // A villager with trades at all five levels needs 5 to 10 picks in total.
                if (selectedCount < 1 || selectedCount > 2) {
                    valid = false;
                    break;
                }
            }
        }
        // Stored on the lock button after every selection change and when the widgets are set up.
        lockButton.f_93623_ = valid;
    }

    private void lockTrades() {
        List<MerchantOffer> flatSelectedList = new ArrayList<>();
        for (List<MerchantOffer> levelList : selectedTrades) {
            flatSelectedList.addAll(levelList);
        }
        // The list is flattened in level order 1 to 5, so the packet carries the offers but not
        // their level grouping.
        ModMessages.sendToServer(new LockTradesC2SPacket(villager.m_19879_(), flatSelectedList));
        this.m_7379_(); // Close on Lock
    }

    private boolean matchesSearch(MerchantOffer offer, String search) {
        // An empty search matches every offer.
        if (search.isEmpty())
            return true;
        ItemStack result = offer.m_45368_();
        if (result.m_41786_().getString().toLowerCase().contains(search))
            return true;
        // Also checks the name of each enchantment on the result, so a search can find a book by
        // its enchantment rather than by its item name.
        if (result.m_41720_() instanceof EnchantedBookItem || result.m_41793_()) {
            for (Enchantment enchantment : EnchantmentHelper.m_44831_(result).keySet()) {
                String enchName = Component.m_237115_(enchantment.m_44704_()).getString().toLowerCase();
                if (enchName.contains(search))
                    return true;
            }
        }
        return false;
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        // A positive wheel delta moves the content down by lowering the offset; the result is
        // clamped to 0 and the maximum.
        scrollOffset -= (delta * SCROLL_SPEED);
        if (scrollOffset < 0)
            scrollOffset = 0;

        // Example: content height 500 on a 300-high screen gives 500 − 300 + 60 = 260. The handler
        // always returns true, consuming every scroll.
        int maxScroll = Math.max(0, totalContentHeight - this.f_96544_ + 60);
        if (scrollOffset > maxScroll)
            scrollOffset = maxScroll;
        return true;
    }

    private boolean isHovering(int mouseX, int mouseY, int itemX, int itemY, int topBorder, int bottomBorder) {
        // Simple clipping check so clipped items don't show tooltips
        if (itemY < topBorder || itemY > bottomBorder - 16)
            return false;
        // Uses half-open 16×16 bounds, unlike the inclusive click test.
        return mouseX >= itemX && mouseX < itemX + 16 && mouseY >= itemY && mouseY < itemY + 16;
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    /**
     * Screen rectangle of one drawn trade, plus the level index used to find its list in
     * selectedTrades.
     */
    private static class TradeHitbox {
        MerchantOffer offer;
        int x, y, w, h, level;

        public TradeHitbox(MerchantOffer offer, int x, int y, int w, int h, int level) {
            this.offer = offer;
            this.x = x;
            this.y = y;
            this.w = w;
            this.h = h;
            this.level = level;
        }
    }
}

/*
 * Drives the book of remembrance screen end to end. Each test spawns a villager with a given
 * profession and level. A player holding the book then interacts with it, and the screen is read
 * from mc.f_91080_. It is drawn into a fresh GuiGraphics, whose strings and items lists the
 * asserts read, and clicked at fixed coordinates. open sets the field p and the client's player
 * and level, so later calls such as hold act on the player of the most recent open. The lock
 * helper picks offers, presses lock and returns the result item of each offer the villager still
 * holds.
 */
package com.example.alphavoid;

import static org.junit.jupiter.api.Assertions.*;

import com.example.alphavoid.client.screen.RemembranceBookScreen;
import com.example.alphavoid.item.ModItems;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeHooks;
import org.junit.jupiter.api.Test;

class RemembranceTest extends TestBase {
    final Minecraft mc = Minecraft.m_91087_();
    ServerPlayer p;

    /**
     * The coordinates passed to m_6027_ differ from TestBase.player's 0.5, 64, 0.5 only in z,
     * which the far-villager test raises to 20.
     */
    Villager villager(VillagerProfession profession, int level) {
        Villager v = EntityType.VILLAGER.m_20615_(overworld);
        v.setVillagerData(new VillagerData(profession, level));
        v.m_6027_(0.5, 64, 2.5);
        overworld.m_7967_(v);
        return v;
    }

    /** The client plays as a player holding the book and uses it on the villager. */
    RemembranceBookScreen open(Villager v) {
        p = player(overworld);
        hold(p, ModItems.BOOK_OF_REMEMBRANCE);
        mc.player = p;
        mc.level = new Level(overworld);
        // Passing null to m_91152_ before the interaction keeps an earlier screen from being read
        // back when the villager opens nothing, as the assertNull checks below require.
        mc.m_91152_(null);
        ForgeHooks.interact(p, mc.level, v, InteractionHand.MAIN_HAND);
        // A null screen passes through the cast; any other screen type throws ClassCastException.
        return (RemembranceBookScreen) mc.f_91080_;
    }

    /**
     * All three numeric arguments are 0, and a new GuiGraphics is used each time so the recorded
     * lists never carry over between renders.
     */
    static GuiGraphics render(RemembranceBookScreen screen) {
        GuiGraphics g = new GuiGraphics();
        screen.m_88315_(g, 0, 0, 0);
        return g;
    }

    /**
     * Drops every stack of Items.f_42616_ and keeps the display names of the rest in drawing
     * order.
     */
    static List<String> results(GuiGraphics g) {
        return g.items.stream().filter(i -> i.m_41720_() != Items.f_42616_).map(i -> i.m_41786_().getString()).toList();
    }

    @Test
    void bookOpensTheScreenForWorkingVillagersOnly() {
        // Of the three professions only FARMER yields a screen.
        assertNotNull(open(villager(VillagerProfession.FARMER, 1)));
        assertNull(open(villager(VillagerProfession.f_35596_, 1)));
        assertNull(open(villager(VillagerProfession.f_35585_, 1)));
    }

    @Test
    void screenListsSortedTradesAndExpandsBooks() {
        RemembranceBookScreen farmerScreen = open(villager(VillagerProfession.FARMER, 1));
        // Running init a second time must not duplicate trades or widgets, since the render below
        // still expects exactly four results.
        farmerScreen.init(mc, farmerScreen.f_96543_, farmerScreen.f_96544_); // the window is resized
        GuiGraphics farmer = render(farmerScreen);
        assertTrue(farmer.strings.containsAll(List.of("Editing Trades For: FARMER", "Level 1", "Level 2")));
        // The order is fixed by the screen, not alphabetical: Cookie comes after Wheat.
        assertEquals(List.of("Apple", "Bread", "Wheat", "Cookie"), results(farmer));

        RemembranceBookScreen librarian = open(villager(VillagerProfession.LIBRARIAN, 1));
        // Enchanted books are listed one per enchantment: five stacks, with mending present and
        // curses excluded.
        List<String> books = render(librarian).items.stream().filter(i -> i.m_41720_() == Items.f_42690_).map(i -> EnchantmentHelper.m_44831_(i).toString()).toList();
        assertEquals(5, books.size());
        assertTrue(books.contains("{minecraft:mending=1}"));
        assertFalse(books.contains("{minecraft:binding_curse=1}"), "curses left out");
        ((EditBox) librarian.widgets.get(0)).setValue("SHARP");
        GuiGraphics found = render(librarian);
        assertEquals(List.of("Book", "Enchanted Book"), results(found));
        assertEquals("{minecraft:sharpness=5}", EnchantmentHelper.m_44831_(found.items.get(2)).toString());
    }

    @Test
    void lockNeedsOneOrTwoPicksOnEveryLevel() {
        RemembranceBookScreen screen = open(villager(VillagerProfession.FARMER, 2));
        render(screen);
        var lock = screen.widgets.get(2);
        assertFalse(lock.f_93623_);
        // Trace: 120, 210 and 300 at y 60 try three level-one offers. The third pick is refused,
        // since one click at y 120 then turns the lock on. Clicking 120 and 210 again unpicks
        // both, leaving level one empty and the lock off.
        screen.m_6375_(120, 60, 0);
        screen.m_6375_(210, 60, 0);
        screen.m_6375_(300, 60, 0);
        assertFalse(lock.f_93623_);
        screen.m_6375_(120, 120, 0);
        assertTrue(lock.f_93623_);
        screen.m_6375_(120, 60, 0);
        screen.m_6375_(210, 60, 0);
        assertFalse(lock.f_93623_, "level one unpicked");
    }

    /**
     * When holdBook is false the main hand is swapped for Items.f_42517_ just before the click at
     * 230, 220. mc.f_91080_ must be null afterwards whether or not the server accepts the lock.
     */
    List<ItemStack> lock(Villager v, boolean holdBook) {
        RemembranceBookScreen screen = open(v);
        render(screen);
        screen.m_6375_(120, 60, 0);
        screen.m_6375_(120, 120, 0);
        if (!holdBook) hold(p, Items.f_42517_);
        screen.m_6375_(230, 220, 0);
        assertNull(mc.f_91080_);
        return v.m_6616_().stream().map(MerchantOffer::m_45368_).toList();
    }

    @Test
    void lockKeepsOnlyThePickedOffers() {
        List<ItemStack> kept = lock(villager(VillagerProfession.FARMER, 2), true);
        // The picks at 120, 60 and 120, 120 keep APPLE and COOKIE, and the main-hand stack must
        // test true for m_41619_ after a successful lock.
        assertEquals(List.of(Items.APPLE, Items.COOKIE), kept.stream().map(ItemStack::m_41720_).toList());
        assertTrue(p.m_21205_().m_41619_());
    }

    @Test
    void serverRefusesWithoutTheBookOrForAStrangeOfferOrAFarVillager() {
        // A refused lock leaves all four offers of a level 2 farmer. A level 1 farmer has three
        // offers, so its pick at y 120 names one it lacks and nothing is removed.
        assertEquals(4, lock(villager(VillagerProfession.FARMER, 2), false).size());
        Villager far = villager(VillagerProfession.FARMER, 2);
        far.m_6027_(0.5, 64, 20);
        assertEquals(4, lock(far, true).size());
        assertEquals(3, lock(villager(VillagerProfession.FARMER, 1), true).size());
        assertFalse(p.m_21205_().m_41619_());
    }
}

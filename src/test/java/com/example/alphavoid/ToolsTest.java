/*
 * Exercises the mod's tools through Forge hooks. Covered are anvil merges driven by the forge of
 * antiquity and its AntiquityCharges tag, and the architect's echo with its EchoBlock and
 * MultiMode tags. Further tests cover bedrock breaking, three-by-three mining, the wand's plane
 * fill, the beta bow, the alpha catalyst and the dimensional tier. Each test lays out blocks and a
 * player in TestBase's fresh overworld, makes one or two hook calls, and checks block states,
 * stack counts, tags and damage values.
 */
package com.example.alphavoid;

import static org.junit.jupiter.api.Assertions.*;

import com.example.alphavoid.item.ModItems;
import com.example.alphavoid.item.ModToolTiers;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.TierSortingRegistry;
import net.minecraftforge.event.AnvilUpdateEvent;
import org.junit.jupiter.api.Test;

class ToolsTest extends TestBase {

    /**
     * Writes AntiquityCharges only when charges is positive. The varargs are read as enchantment
     * and level pairs, so an odd count throws ArrayIndexOutOfBoundsException, and the
     * LinkedHashMap keeps their order.
     */
    static ItemStack enchanted(Object item, int charges, Object... enchantments) {
        ItemStack s = stack(item, 1);
        if (charges > 0) s.m_41784_().m_128405_("AntiquityCharges", charges);
        Map<Enchantment, Integer> map = new java.util.LinkedHashMap<>();
        for (int i = 0; i < enchantments.length; i += 2) map.put((Enchantment) enchantments[i], (Integer) enchantments[i + 1]);
        EnchantmentHelper.m_44865_(map, s);
        return s;
    }

    @Test
    void forgeOfAntiquityAddsAChargeAndClearsTheRepairCost() {
        ItemStack sword = stack(Items.DIAMOND_SWORD, 1);
        sword.m_41784_().m_128405_("RepairCost", 39);
        // A RepairCost of 39 on the left input is dropped from the output rather than carried into
        // the cost, which stays 5 with one forge used.
        AnvilUpdateEvent e = ForgeHooks.anvilUpdate(sword, stack(ModItems.FORGE_OF_ANTIQUITY, 1), null);
        assertFalse(e.getOutput().m_41783_().m_128441_("RepairCost"));
        assertEquals(1, e.getOutput().m_41783_().m_128451_("AntiquityCharges"));
        assertEquals(5, e.getCost());
        assertEquals(1, e.getMaterialCost());
        List<Component> tooltip = new ArrayList<>();
        // A null level and flag must not stop the tooltip from producing its three lines.
        ModItems.FORGE_OF_ANTIQUITY.get().m_7373_(stack(ModItems.FORGE_OF_ANTIQUITY, 1), null, tooltip, null);
        assertEquals(3, tooltip.size());
    }

    @Test
    void chargedMergesPassTheLimitsOneChargeAMerge() {
        // Both swords carry Sharpness 5 and Unbreaking 3. Two charges on the left raise Sharpness
        // to 6 while Unbreaking stays 3, one charge is spent leaving 1, and the cost is 6.
        AnvilUpdateEvent e = ForgeHooks.anvilUpdate(enchanted(Items.DIAMOND_SWORD, 2, Enchantments.SHARPNESS, 5, Enchantments.UNBREAKING, 3),
                enchanted(Items.DIAMOND_SWORD, 0, Enchantments.SHARPNESS, 5, Enchantments.UNBREAKING, 3), null);
        assertEquals(Map.of(Enchantments.SHARPNESS, 6, Enchantments.UNBREAKING, 3), EnchantmentHelper.m_44831_(e.getOutput()));
        assertEquals(1, e.getOutput().m_41783_().m_128451_("AntiquityCharges"));
        assertEquals(6, e.getCost());
    }

    @Test
    void chargedMergeAddsAnIncompatibleEnchantment() {
        // Smite and Sharpness are normally incompatible. One charge lets the book's Smite 2 join
        // Sharpness 3, and the count falls to 0.
        AnvilUpdateEvent e = ForgeHooks.anvilUpdate(enchanted(Items.DIAMOND_SWORD, 1, Enchantments.SHARPNESS, 3),
                enchanted(Items.f_42690_, 0, Enchantments.SMITE, 2), null);
        assertEquals(Map.of(Enchantments.SHARPNESS, 3, Enchantments.SMITE, 2), EnchantmentHelper.m_44831_(e.getOutput()));
        assertEquals(0, e.getOutput().m_41783_().m_128451_("AntiquityCharges"));
    }

    ServerPlayer echoPlayer() {
        ServerPlayer p = player(overworld);
        hold(p, ModItems.ARCHITECTS_ECHO);
        return p;
    }

    @Test
    void echoRemembersABlockAndTogglesItsMode() {
        set(overworld, pos(0, 63, 0), Blocks.STONE);
        ServerPlayer p = echoPlayer();
        // Sneaking while using the item on a block stores that block's id. A plain use afterwards
        // toggles MultiMode instead, and the second plain use below turns it off again.
        p.shiftKeyDown = true;
        ForgeHooks.useItemOn(p, InteractionHand.MAIN_HAND, pos(0, 63, 0), Direction.UP);
        ItemStack echo = p.m_21205_();
        assertEquals("minecraft:stone", echo.m_41783_().m_128461_("EchoBlock"));
        p.shiftKeyDown = false;
        ForgeHooks.useItem(p, InteractionHand.MAIN_HAND);
        assertTrue(echo.m_41783_().m_128471_("MultiMode"));
        List<Component> tooltip = new ArrayList<>();
        echo.m_41720_().m_7373_(echo, overworld, tooltip, null);
        // The section-sign colour codes are part of the tooltip text, so the expected strings
        // include them.
        assertEquals("§bEchoing: §fStone", tooltip.get(0).getString());
        assertEquals("§dMode: Multi-Block", tooltip.get(1).getString());
        ForgeHooks.useItem(p, InteractionHand.MAIN_HAND);
        assertFalse(echo.m_41783_().m_128471_("MultiMode"));
    }

    /**
     * Sets up an echo remembering stone, a row of dirt along x at y 63 and z 0, and stone split
     * into stacks of at most 64 from slot 10 on. For example, 100 stone gives 64 in slot 10 and 36
     * in slot 11. The first dirt is then left-clicked. The returned count of row blocks turned to
     * stone must equal the dirt count in the slot m_36030_ reports for a dirt stack.
     */
    int replace(boolean multi, int dirt, int stone) {
        ServerPlayer p = echoPlayer();
        p.m_21205_().m_41784_().m_128359_("EchoBlock", "minecraft:stone");
        p.m_21205_().m_41784_().m_128379_("MultiMode", multi);
        for (int x = 0; x < dirt; x++) set(overworld, pos(x, 63, 0), Blocks.DIRT);
        for (int i = 0; stone > 0; i++, stone -= 64) p.m_150109_().setItem(10 + i, stack(Blocks.STONE, Math.min(64, stone)));
        assertFalse(ForgeHooks.leftClickBlock(p, pos(0, 63, 0), Direction.UP));
        int replaced = 0;
        for (int x = 0; x < dirt; x++) if (overworld.m_8055_(pos(x, 63, 0)).m_60713_(Blocks.STONE)) replaced++;
        assertEquals(replaced, p.m_150109_().m_8020_(p.m_150109_().m_36030_(stack(Blocks.DIRT, 1))).m_41613_());
        return replaced;
    }

    @Test
    void echoReplacesTheBlockFromTheInventory() {
        // Single mode replaces only the clicked block, even with three dirt and five stone
        // available.
        assertEquals(1, replace(false, 3, 5));
    }

    @Test
    void echoMultiModeStopsAtSixtyFourAndAnEmptyInventory() {
        // Multi mode stops at 64 of 70 dirt with 100 stone on hand, and at 3 of 10 dirt when only
        // 3 stone are held.
        assertEquals(64, replace(true, 70, 100));
        assertEquals(3, replace(true, 10, 3));
    }

    @Test
    void onlyTheNetherdimenitePickaxeBreaksBedrock() {
        set(overworld, pos(0, 0, 0), Blocks.f_50752_);
        ServerPlayer p = player(overworld);
        hold(p, Items.DIAMOND_PICKAXE);
        // The block at 0, 0, 0 survives a diamond pickaxe. The netherdimenite pickaxe turns it to
        // air with one point of damage.
        ForgeHooks.leftClickBlock(p, pos(0, 0, 0), Direction.UP);
        assertTrue(overworld.m_8055_(pos(0, 0, 0)).m_60713_(Blocks.f_50752_));
        ItemStack pick = hold(p, ModItems.NETHERDIMENITE_PICKAXE);
        assertFalse(ForgeHooks.leftClickBlock(p, pos(0, 0, 0), Direction.UP));
        assertTrue(overworld.m_8055_(pos(0, 0, 0)).m_60795_());
        assertEquals(1, pick.getDamageValue());
    }

    @Test
    void dimensionalToolsMineThreeByThree() {
        // Stone fills x -1..1 and y 64..66 at z 0, with a chest at -1, 64 and dirt at 1, 66. The
        // player stands at z 3.5, turned by setRot(180, 0). Breaking 0, 65 clears the other seven
        // stone positions but keeps the chest and dirt, and the pickaxe ends at damage 6.
        for (int x = -1; x <= 1; x++) for (int y = 64; y <= 66; y++) set(overworld, pos(x, y, 0), Blocks.STONE);
        set(overworld, pos(-1, 64, 0), Blocks.CHEST);
        set(overworld, pos(1, 66, 0), Blocks.DIRT);
        ServerPlayer p = player(overworld);
        p.m_6027_(0.5, 64, 3.5);
        p.setRot(180, 0);
        ItemStack pick = hold(p, ModItems.DIMENSIONAL_PICKAXE);
        ForgeHooks.startBreaking(p, pos(0, 65, 0));
        for (int x = -1; x <= 1; x++) for (int y = 64; y <= 66; y++) {
            boolean kept = x == -1 && y == 64 || x == 1 && y == 66;
            assertEquals(kept, !overworld.m_8055_(pos(x, y, 0)).m_60795_(), x + "," + y);
        }
        assertEquals(6, pick.getDamageValue());

        // The centre column becomes stone and the other six cells oak logs. The axe ends at damage
        // 6 and leaves the stone at 0, 64.
        for (int x = -1; x <= 1; x++) for (int y = 64; y <= 66; y++) set(overworld, pos(x, y, 0), x == 0 ? Blocks.STONE : Blocks.OAK_LOG);
        ItemStack axe = hold(p, ModItems.DIMENSIONAL_AXE);
        ForgeHooks.startBreaking(p, pos(0, 65, 0));
        assertEquals(6, axe.getDamageValue());
        assertFalse(overworld.m_8055_(pos(0, 64, 0)).m_60795_());
    }

    @Test
    void wandFillsThePlaneUntilTheOffHandRunsOut() {
        set(overworld, pos(0, 63, 0), Blocks.STONE);
        set(overworld, pos(1, 64, 1), Blocks.DIRT);
        ServerPlayer p = player(overworld);
        hold(p, ModItems.DIMENSIONAL_WAND);
        p.m_21008_(InteractionHand.OFF_HAND, stack(Blocks.STONE, 10));
        ForgeHooks.useItemOn(p, InteractionHand.MAIN_HAND, pos(0, 63, 0), Direction.UP);
        int placed = 0;
        for (int x = -1; x <= 1; x++) for (int z = -1; z <= 1; z++) if (overworld.m_8055_(pos(x, 64, z)).m_60713_(Blocks.STONE)) placed++;
        assertEquals(7, placed);
        assertTrue(overworld.m_8055_(pos(0, 64, 0)).m_60795_(), "not into the player standing there");
        assertEquals(3, p.m_21206_().m_41613_());
        ForgeHooks.useItemOn(p, InteractionHand.MAIN_HAND, pos(1, 64, 0), Direction.UP);
        placed = 0;
        for (int x = 0; x <= 2; x++) for (int z = -1; z <= 1; z++) if (overworld.m_8055_(pos(x, 65, z)).m_60713_(Blocks.STONE)) placed++;
        assertEquals(3, placed);
        assertTrue(p.m_21206_().m_41619_());
    }

    @Test
    void betaBowShootsAtOnceAndNeedsArrows() {
        ServerPlayer p = player(overworld);
        ItemStack bow = hold(p, ModItems.BETA_BOW);
        // With nothing in slot 9 the use fails. After three of Items.f_42412_ are put there, one
        // use returns CONSUME and spawns one pickup-allowed arrow within 3 blocks. It leaves 2
        // items and adds 1 damage.
        assertEquals(InteractionResult.FAIL, ForgeHooks.useItem(p, InteractionHand.MAIN_HAND));
        p.m_150109_().setItem(9, stack(Items.f_42412_, 3));
        assertEquals(InteractionResult.CONSUME, ForgeHooks.useItem(p, InteractionHand.MAIN_HAND));
        List<Arrow> arrows = overworld.m_45976_(Arrow.class, p.m_20191_().m_82400_(3));
        assertEquals(1, arrows.size());
        assertEquals(AbstractArrow.Pickup.ALLOWED, arrows.get(0).f_36705_);
        assertEquals(2, p.m_150109_().m_8020_(9).m_41613_());
        assertEquals(1, bow.getDamageValue());
    }

    @Test
    void alphaCatalystMinesEverythingFast() {
        ItemStack catalyst = stack(ModItems.ALPHA_CATALYST, 1);
        for (var block : List.of(Blocks.STONE, Blocks.OAK_LOG, Blocks.DIRT, Blocks.HAY_BLOCK)) {
            // The same stack answers 12 for each listed block and 1.0 for Blocks.f_50174_, so its
            // speed depends on the block.
            assertEquals(12.0F, catalyst.m_41720_().m_8102_(catalyst, block.m_49966_()));
            assertTrue(catalyst.m_41735_(block.m_49966_()));
        }
        assertEquals(1.0F, catalyst.m_41720_().m_8102_(catalyst, Blocks.f_50174_.m_49966_()));
    }

    @Test
    void dimensionalTierSitsAboveNetherite() {
        var tiers = TierSortingRegistry.getSortedTiers();
        // The dimensional tier's index is exactly one past NETHERITE's in the sorted tier list.
        assertEquals(tiers.indexOf(Tiers.NETHERITE) + 1, tiers.indexOf(ModToolTiers.DIMENSIONAL));
        assertEquals(2031, ModToolTiers.DIMENSIONAL.getUses());
        assertTrue(ModToolTiers.DIMENSIONAL.getRepairIngredient().test(stack(ModItems.DIMENSIONAL_SHARD, 1)));
        for (var item : List.of(ModItems.DIMENSIONAL_SWORD, ModItems.DIMENSIONAL_PICKAXE, ModItems.DIMENSIONAL_AXE)) {
            assertSame(ModToolTiers.DIMENSIONAL, ((TieredItem) item.get()).getTier());
        }
        ItemStack pick = stack(ModItems.DIMENSIONAL_PICKAXE, 1);
        // The pickaxe's 9.0 on stone is below the catalyst's 12.
        assertEquals(9.0F, pick.m_41720_().m_8102_(pick, Blocks.STONE.m_49966_()));
    }
}

/*
 * Tests the mod's gear: the dimensional armour's energy store, tooltip and set-based flight, the
 * structure compass, the spawner's memory item and the remembrance void sack. The sack tests share
 * the chest and p fields. linkedSack fills them before each test drops items for p to pick up.
 */
package com.example.alphavoid;

import static org.junit.jupiter.api.Assertions.*;

import com.example.alphavoid.item.ModItems;
import com.example.alphavoid.item.custom.DimensionalArmorItem;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.energy.IEnergyStorage;
import org.junit.jupiter.api.Test;

class GearTest extends TestBase {

    static List<String> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        // Passes null for both the level and the tooltip flag, so the item's tooltip code must
        // cope without them.
        stack.m_41720_().m_7373_(stack, null, lines, null);
        return lines.stream().map(Component::getString).toList();
    }

    @Test
    void armourStoresEnergyWithinItsCapacity() {
        ItemStack helmet = stack(ModItems.DIMENSIONAL_HELMET, 1);
        IEnergyStorage energy = helmet.getCapability(ForgeCapabilities.ENERGY).resolve().orElseThrow();
        assertFalse(helmet.getCapability(ForgeCapabilities.ITEM_HANDLER).isPresent());
        // Worked numbers for a capacity of 10000: a simulated receive of 12000 reports 10000 but
        // stores nothing, and the real receive stores 10000. Extracting 5000 then leaves 5000, so
        // a simulated extract of 9000 can only report 5000.
        assertEquals(10000, energy.receiveEnergy(12000, true));
        assertEquals(0, energy.getEnergyStored());
        assertEquals(10000, energy.receiveEnergy(12000, false));
        assertEquals(5000, energy.extractEnergy(5000, false));
        assertEquals(5000, energy.extractEnergy(9000, true));
        assertEquals(5000, DimensionalArmorItem.getEnergy(helmet));
        assertEquals("Power: 5000 / 10000 FE", tooltip(helmet).get(0));
        // With half the store left, the item reports 7 here.
        assertEquals(7, helmet.m_41720_().m_142158_(helmet));
    }

    ServerPlayer suited(int headEnergy, int energy) {
        ServerPlayer p = player(overworld);
        var pieces = List.of(ModItems.DIMENSIONAL_HELMET, ModItems.DIMENSIONAL_CHESTPLATE, ModItems.DIMENSIONAL_LEGGINGS, ModItems.DIMENSIONAL_BOOTS);
        var slots = List.of(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET);
        for (int i = 0; i < 4; i++) {
            ItemStack piece = stack(pieces.get(i), 1);
            // Index 0 is the helmet, so headEnergy sets the helmet alone and energy goes to the
            // other three pieces.
            DimensionalArmorItem.setEnergy(piece, i == 0 ? headEnergy : energy);
            p.setItemSlot(slots.get(i), piece);
        }
        return p;
    }

    @Test
    void fullSetFliesOnItsEnergy() {
        ServerPlayer p = suited(1000, 1000);
        // One tick lets the full set grant flight before flying is switched on; the next 19 ticks
        // drain the boots from 1000 to 900.
        server.tick();
        assertTrue(p.m_150110_().f_35936_);
        p.m_150110_().f_35935_ = true;
        server.tick(19);
        assertEquals(900, DimensionalArmorItem.getEnergy(p.m_6844_(EquipmentSlot.FEET)));
        assertTrue(p.m_150110_().f_35935_);

        // Here the helmet has 50 and the other pieces 1000. The whole set loses flight and the
        // boots are not drained, so one low piece denies flight to all of them.
        ServerPlayer low = suited(50, 1000);
        server.tick();
        low.m_150110_().f_35935_ = true;
        server.tick(19);
        assertFalse(low.m_150110_().f_35935_ || low.m_150110_().f_35936_);
        assertEquals(1000, DimensionalArmorItem.getEnergy(low.m_6844_(EquipmentSlot.FEET)));
    }

    @Test
    void flightIsTakenFromADrySetButNotFromCreative() {
        ServerPlayer dry = suited(0, 1000);
        // Both flight flags start on, so the check shows that the tick clears them, not merely
        // that they were never set.
        dry.m_150110_().f_35935_ = dry.m_150110_().f_35936_ = true;
        ServerPlayer creative = player(overworld);
        creative.setCreative(true);
        creative.m_150110_().f_35935_ = true;
        server.tick();
        assertFalse(dry.m_150110_().f_35935_ || dry.m_150110_().f_35936_);
        // A creative player flying without the set keeps flying.
        assertTrue(creative.m_150110_().f_35935_);
    }

    static Structure structure(ServerLevel level, String tag, BlockPos pos) {
        Structure s = new Structure();
        // Adds the structure to the alphavoid structure tag named by the argument and places it in
        // the level at pos.
        TagKey.m_203882_(Registries.f_256944_, new ResourceLocation("alphavoid", tag)).members.add(s);
        level.structures.add(new ServerLevel.PlacedStructure(s, pos));
        return s;
    }

    @Test
    void compassLocksOnTheNearestStructureUntilArrival() {
        structure(overworld, "popular_arena_locator", pos(1000, 64, 0));
        structure(overworld, "dan_lab_locator", pos(300, 64, 300));
        ServerPlayer p = player(overworld);
        ItemStack compass = hold(p, ModItems.STRUCTURE_COMPASS);
        ForgeHooks.useItem(p, InteractionHand.MAIN_HAND);
        // The structure at 300, 64, 300 is stored rather than the one at 1000, 64, 0, so the
        // nearer of the two wins.
        assertEquals(pos(300, 64, 300), net.minecraft.nbt.NbtUtils.m_129239_(compass.m_41783_().m_128469_("LodestonePos")));
        assertEquals("minecraft:overworld", compass.m_41783_().m_128461_("LodestoneDimension"));
        ForgeHooks.useItem(p, InteractionHand.MAIN_HAND);
        // The message is at index 1 because the first use already left one message.
        assertEquals("Compass is already locked onto a structure.", p.messages.get(1).getString());
        // At 240, 200, 280 the player is 60 blocks off the target on x and 20 on z, and the lock
        // holds. At 340, 200, 320 the player is 40 and 20 off, and the lock is cleared.
        p.m_6027_(240, 200, 280);
        server.tick();
        assertTrue(compass.m_41783_().m_128441_("LodestonePos"));
        p.m_6027_(340, 200, 320);
        server.tick();
        assertFalse(compass.m_41783_().m_128441_("LodestonePos"));
    }

    @Test
    void compassFindsNothingWithoutStructures() {
        ServerPlayer p = player(overworld);
        hold(p, ModItems.STRUCTURE_COMPASS);
        assertEquals(InteractionResult.FAIL, ForgeHooks.useItem(p, InteractionHand.MAIN_HAND));
        assertEquals("No nearby AlphaVoid structure found.", p.messages.get(0).getString());
    }

    @Test
    void spawnersMemoryMovesASpawner() {
        set(overworld, pos(0, 64, 0), Blocks.f_50085_);
        CompoundTag data = new CompoundTag();
        CompoundTag entity = new CompoundTag();
        entity.m_128359_("id", "minecraft:cave_spider");
        CompoundTag spawnData = new CompoundTag();
        spawnData.m_128365_("entity", entity);
        // Builds spawn data naming cave spiders; the next line loads it into the spawner block
        // entity just placed.
        data.m_128365_("SpawnData", spawnData);
        ((SpawnerBlockEntity) overworld.m_7702_(pos(0, 64, 0))).m_142466_(data);
        ServerPlayer p = player(overworld);
        ItemStack memory = hold(p, ModItems.SPAWNERS_MEMORY);
        ForgeHooks.useItemOn(p, InteractionHand.MAIN_HAND, pos(0, 64, 0), Direction.UP);
        // Using the memory on the spawner takes the block out of the world, and the tooltip then
        // names the captured mob.
        assertTrue(overworld.m_8055_(pos(0, 64, 0)).m_60795_());
        assertEquals(List.of("§aCaptured Soul: §eCave spider"), tooltip(memory));

        set(overworld, pos(5, 63, 5), Blocks.STONE);
        set(overworld, pos(5, 64, 5), Blocks.STONE);
        // The block above the clicked stone is also stone, so there is no room to place: the use
        // passes and the memory is kept.
        assertEquals(InteractionResult.PASS, ForgeHooks.useItemOn(p, InteractionHand.MAIN_HAND, pos(5, 63, 5), Direction.UP));
        assertFalse(memory.m_41619_());
        ForgeHooks.useItemOn(p, InteractionHand.MAIN_HAND, pos(5, 64, 5), Direction.UP);
        // The spawner is placed one block above the clicked block, carrying the captured spawn
        // data and its own y of 65, and the memory stack is then used up.
        CompoundTag placed = ((SpawnerBlockEntity) overworld.m_7702_(pos(5, 65, 5))).m_187482_();
        assertEquals("minecraft:cave_spider", placed.m_128469_("SpawnData").m_128469_("entity").m_128461_("id"));
        assertEquals(65, placed.m_128451_("y"));
        assertTrue(memory.m_41619_());
    }

    ChestBlockEntity chest;
    ServerPlayer p;

    void linkedSack() {
        set(overworld, pos(2, 64, 2), Blocks.CHEST);
        chest = (ChestBlockEntity) overworld.m_7702_(pos(2, 64, 2));
        p = player(overworld);
        hold(p, ModItems.REMEMBRANCE_VOID_SACK);
        // Sneaking while using the sack on the chest links the two; the flag stays set for the
        // rest of the test.
        p.shiftKeyDown = true;
        ForgeHooks.useItemOn(p, InteractionHand.MAIN_HAND, pos(2, 64, 2), Direction.UP);
    }

    ItemEntity drop(Object item, int count) {
        ItemEntity e = new ItemEntity(overworld, 0, 64, 0, stack(item, count));
        overworld.m_7967_(e);
        ForgeHooks.pickup(p, e);
        return e;
    }

    @Test
    void voidSackLinksToAContainer() {
        linkedSack();
        assertEquals(List.of("§5Linked to: §72, 64, 2", "§8Dimension: minecraft:overworld"), tooltip(p.m_21205_()));
    }

    @Test
    void voidSackSendsPickupsTheContainerHolds() {
        linkedSack();
        chest.items[0] = stack(Blocks.STONE, 10);
        // The chest already holds stone, so all 5 go to it: 10 + 5 = 15, and none reach the
        // inventory.
        assertTrue(drop(Blocks.STONE, 5).isRemoved());
        assertEquals(15, chest.items[0].m_41613_());
        assertEquals(-1, p.m_150109_().m_36030_(stack(Blocks.STONE, 1)));

        chest.items[0] = stack(Blocks.STONE, 60);
        for (int i = 1; i < 27; i++) chest.items[i] = stack(Blocks.DIRT, 64);
        // Only 4 of the 10 fit beside the 60 stone, since every other slot is full of dirt; the
        // other 6 land in the inventory.
        drop(Blocks.STONE, 10);
        assertEquals(64, chest.items[0].m_41613_());
        assertEquals(6, p.m_150109_().m_8020_(p.m_150109_().m_36030_(stack(Blocks.STONE, 1))).m_41613_());

        // A second sack, searched first, whose chest takes only part of a pickup
        p.m_150109_().setItem(8, p.m_21205_());
        set(overworld, pos(4, 64, 2), Blocks.CHEST);
        ChestBlockEntity second = (ChestBlockEntity) overworld.m_7702_(pos(4, 64, 2));
        for (int i = 0; i < 27; i++) second.items[i] = stack(i == 0 ? Blocks.STONE : Blocks.DIRT, i == 0 ? 60 : 64);
        // The first sack now sits in slot 8. Sneaking is still on from linkedSack, so using this
        // new sack on the second chest links it there.
        hold(p, ModItems.REMEMBRANCE_VOID_SACK);
        ForgeHooks.useItemOn(p, InteractionHand.MAIN_HAND, pos(4, 64, 2), Direction.UP);
        chest.items[0] = stack(Blocks.STONE, 10);
        // The second chest takes 4 to reach 64, and the first chest gets only the remaining 6: 10
        // + 6 = 16.
        assertTrue(drop(Blocks.STONE, 10).isRemoved());
        assertEquals(64, second.items[0].m_41613_());
        assertEquals(16, chest.items[0].m_41613_(), "the rest, not the whole pickup again");
    }

    @Test
    void voidSackIgnoresOtherItemsAndUnloadedContainers() {
        linkedSack();
        chest.items[0] = stack(Blocks.STONE, 10);
        // The chest holds only stone, so an oak log is not sent to it.
        drop(Blocks.OAK_LOG, 1);
        assertTrue(chest.items[1].m_41619_());
        // The chest at 2, 64, 2 lies in chunk 0, 0, so unloading that chunk stops the stone from
        // reaching it.
        overworld.unloadedChunks.add(Level.chunkKey(0, 0));
        drop(Blocks.STONE, 5);
        assertEquals(10, chest.items[0].m_41613_());
    }
}

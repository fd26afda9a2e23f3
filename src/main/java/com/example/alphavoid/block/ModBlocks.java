/*
 * Declares the mod's blocks on a deferred register under the alphavoid namespace. The
 * RegistryObject fields can only be resolved with get() after register(eventBus) has attached
 * BLOCKS to a bus and registration has run. ForgottenCauldronBlock and the dimension code rely on
 * these entries at play time.
 */
package com.example.alphavoid.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {

	public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "alphavoid");

	public static final RegistryObject<Block> FORGOTTEN_CAULDRON = BLOCKS.register("forgotten_cauldron", () -> new ForgottenCauldronBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50256_)));

	/**
	 * Built from the same class as FORGOTTEN_CAULDRON; ForgottenCauldronBlock tells the two apart
	 * by comparing itself with this entry.
	 */
	public static final RegistryObject<Block> REMEMBRANCE_CAULDRON = BLOCKS.register("remembrance_cauldron", () -> new ForgottenCauldronBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50256_)));

	public static final RegistryObject<Block> REMEMBRANCE_BLOCK = BLOCKS.register("remembrance_block", () -> new Block(
			BlockBehaviour.Properties.m_60926_(Blocks.f_152490_)
					.m_60918_(SoundType.f_154654_)
					.m_60953_((state) -> {
						return 15;
					})
	));

	public static final RegistryObject<Block> EMERALD_PORTAL_BLOCK = BLOCKS.register("emerald_portal_block", () -> new EmeraldPortalBlock());

	public static void register(IEventBus eventBus) {
		// Must be called once with the mod's event bus; without it every get() on these fields
		// fails.
		BLOCKS.register(eventBus);
	}
}

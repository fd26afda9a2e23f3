/*
 * Registers two custom fluids, forgotten and remembrance. Each is built from a FluidType with its
 * client textures, a source and a flowing fluid, a liquid block and a bucket. One
 * ForgeFlowingFluid.Properties object per fluid ties the type, both fluids, the block and the
 * bucket together, and the fluid suppliers read it when the registries build them. Blocks and
 * buckets go into ModBlocks.BLOCKS and ModItems.ITEMS, while register attaches only the fluid type
 * and fluid registers to an event bus.
 */
package com.example.alphavoid.fluid;

import com.example.alphavoid.block.ModBlocks;
import com.example.alphavoid.block.RemembranceFluidBlock;
import com.example.alphavoid.item.ModItems;

import java.util.function.Consumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.common.SoundActions;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.fluids.ForgeFlowingFluid;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModFluids {

    /**
     * FluidType entries live in their own Forge registry, separate from the Fluid registry below;
     * both use the alphavoid namespace.
     */
    public static final DeferredRegister<FluidType> FLUID_TYPES =
            DeferredRegister.create(ForgeRegistries.Keys.FLUID_TYPES, "alphavoid");

    public static final DeferredRegister<Fluid> FLUIDS =
            DeferredRegister.create(ForgeRegistries.FLUIDS, "alphavoid");

    /**
     * Forgotten fluid type: light level 2, density 15 and viscosity 5, with sounds for filling and
     * emptying a bucket.
     */
    public static final RegistryObject<FluidType> FORGOTTEN_FLUID_TYPE =
            FLUID_TYPES.register("forgotten_fluid", () -> new FluidType(FluidType.Properties.create()
                    .lightLevel(2)
                    .density(15)
                    .viscosity(5)
                    .sound(SoundActions.BUCKET_FILL, SoundEvents.f_11781_)
                    .sound(SoundActions.BUCKET_EMPTY, SoundEvents.f_11778_)) {
                @Override
                public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {
                    consumer.accept(new IClientFluidTypeExtensions() {
                        private static final ResourceLocation STILL_TEXTURE = new ResourceLocation("alphavoid", "block/forgotten_liquid_still");
                        private static final ResourceLocation FLOWING_TEXTURE = new ResourceLocation("alphavoid", "block/forgotten_liquid_flow");

                        @Override
                        public ResourceLocation getStillTexture() {
                            return STILL_TEXTURE;
                        }

                        @Override
                        public ResourceLocation getFlowingTexture() {
                            return FLOWING_TEXTURE;
                        }
                    });
                }
            });

    // Qualified names: the properties are declared further down.
    public static final RegistryObject<FlowingFluid> FORGOTTEN_SOURCE =
            FLUIDS.register("forgotten_fluid", () -> new ForgeFlowingFluid.Source(ModFluids.FORGOTTEN_FLUID_PROPERTIES));

    /**
     * The source and flowing forms share one properties object, through which each finds the
     * other, the block and the bucket.
     */
    public static final RegistryObject<FlowingFluid> FORGOTTEN_FLOWING =
            FLUIDS.register("forgotten_flowing", () -> new ForgeFlowingFluid.Flowing(ModFluids.FORGOTTEN_FLUID_PROPERTIES));

    /**
     * The block takes the source as a RegistryObject, so the fluid is resolved only after
     * registration has run; its properties start from a copy of Blocks.f_49990_.
     */
    public static final RegistryObject<LiquidBlock> FORGOTTEN_BLOCK =
            ModBlocks.BLOCKS.register("forgotten_fluid_block", () -> new LiquidBlock(FORGOTTEN_SOURCE,
                    BlockBehaviour.Properties.m_60926_(Blocks.f_49990_).m_222994_()));

    /**
     * The bucket also holds the source through its RegistryObject rather than the fluid itself.
     */
    public static final RegistryObject<Item> FORGOTTEN_BUCKET =
        ModItems.ITEMS.register("forgotten_bucket", () -> new BucketItem(FORGOTTEN_SOURCE, new Item.Properties()
            .m_41495_(Items.f_42446_)
            .m_41487_(1)));

    /**
     * Static initialisation reaches this field after the registry objects above exist, and the
     * suppliers that read it run later, at registration. Each block outward loses 2 levels instead
     * of Forge's default 1, so a source of 8 flows as 6, 4, 2 and stops, three blocks out;
     * slopeFindDistance 2 shortens the search for a downward path.
     */
    public static final ForgeFlowingFluid.Properties FORGOTTEN_FLUID_PROPERTIES = new ForgeFlowingFluid.Properties(
            FORGOTTEN_FLUID_TYPE,
            FORGOTTEN_SOURCE,
            FORGOTTEN_FLOWING)
            .slopeFindDistance(2)
            .levelDecreasePerBlock(2)
            .block(FORGOTTEN_BLOCK)
            .bucket(FORGOTTEN_BUCKET);

    /**
     * Remembrance fluid type uses light 10, density 20 and viscosity 10, and sets no bucket
     * sounds.
     */
    public static final RegistryObject<FluidType> REMEMBRANCE_FLUID_TYPE =
            FLUID_TYPES.register("remembrance_fluid", () -> new FluidType(FluidType.Properties.create()
                    .lightLevel(10)
                    .density(20)
                    .viscosity(10)) {
                @Override
                public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {
                    consumer.accept(new IClientFluidTypeExtensions() {
                        private static final ResourceLocation STILL = new ResourceLocation("alphavoid", "block/remembrance_liquid_still");
                        private static final ResourceLocation FLOW = new ResourceLocation("alphavoid", "block/remembrance_liquid_flow");
                        @Override public ResourceLocation getStillTexture() { return STILL; }
                        @Override public ResourceLocation getFlowingTexture() { return FLOW; }
                    });
                }
            });

    public static final RegistryObject<FlowingFluid> REMEMBRANCE_SOURCE =
            FLUIDS.register("remembrance_fluid", () -> new ForgeFlowingFluid.Source(ModFluids.REMEMBRANCE_FLUID_PROPERTIES));

    public static final RegistryObject<FlowingFluid> REMEMBRANCE_FLOWING =
            FLUIDS.register("remembrance_flowing", () -> new ForgeFlowingFluid.Flowing(ModFluids.REMEMBRANCE_FLUID_PROPERTIES));

    /**
     * Uses RemembranceFluidBlock instead of a plain LiquidBlock, and m_60953_ gets a function that
     * returns 10 for every block state.
     */
    public static final RegistryObject<LiquidBlock> REMEMBRANCE_BLOCK =
            ModBlocks.BLOCKS.register("remembrance_fluid_block", () -> new RemembranceFluidBlock(REMEMBRANCE_SOURCE,
                    BlockBehaviour.Properties.m_60926_(Blocks.f_49990_).m_222994_().m_60953_(s -> 10)));

    public static final RegistryObject<Item> REMEMBRANCE_BUCKET =
            ModItems.ITEMS.register("remembrance_bucket", () -> new BucketItem(REMEMBRANCE_SOURCE, new Item.Properties()
                    .m_41495_(Items.f_42446_)
                    .m_41487_(1)));

    /**
     * No slope or level-decrease settings here, so this fluid keeps the Forge defaults.
     */
    public static final ForgeFlowingFluid.Properties REMEMBRANCE_FLUID_PROPERTIES = new ForgeFlowingFluid.Properties(
            REMEMBRANCE_FLUID_TYPE, REMEMBRANCE_SOURCE, REMEMBRANCE_FLOWING)
            .block(REMEMBRANCE_BLOCK)
            .bucket(REMEMBRANCE_BUCKET);

    /**
     * Attaches the two fluid registers to eventBus, which must happen before registration fires;
     * the block and bucket entries above register only through ModBlocks.BLOCKS and
     * ModItems.ITEMS, which this method leaves alone.
     */
    public static void register(IEventBus eventBus) {
        FLUID_TYPES.register(eventBus);
        FLUIDS.register(eventBus);
    }
}

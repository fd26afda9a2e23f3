// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraftforge.fluids;

import java.util.function.Consumer;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.common.SoundActions;

/** A fluid's kind; its light, density, viscosity and sounds are the game's to use. */
public class FluidType {
    public FluidType(Properties properties) {}

    public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {}

    public static class Properties {
        public static Properties create() { return new Properties(); }

        public Properties lightLevel(int v) { return this; }

        public Properties density(int v) { return this; }

        public Properties viscosity(int v) { return this; }

        public Properties sound(SoundActions action, SoundEvent sound) { return this; }
    }
}

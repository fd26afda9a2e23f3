// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraftforge.fluids;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.common.SoundActions;

public class FluidType {
    public final int lightLevel, density, viscosity;
    public final Map<SoundActions, SoundEvent> sounds;

    public FluidType(Properties properties) {
        lightLevel = properties.lightLevel;
        density = properties.density;
        viscosity = properties.viscosity;
        sounds = properties.sounds;
    }

    public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {}

    public static class Properties {
        int lightLevel, density = 1000, viscosity = 1000;
        final Map<SoundActions, SoundEvent> sounds = new HashMap<>();

        public static Properties create() { return new Properties(); }

        public Properties lightLevel(int v) { lightLevel = v; return this; }

        public Properties density(int v) { density = v; return this; }

        public Properties viscosity(int v) { viscosity = v; return this; }

        public Properties sound(SoundActions action, SoundEvent sound) { sounds.put(action, sound); return this; }
    }
}

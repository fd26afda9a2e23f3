// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;
import net.minecraft.world.level.block.SoundType;

public abstract class BlockBehaviour {
    public final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    public static class Properties {
        public float destroyTime;
        public boolean requiresTool, replaceable, isAir, hasCollision = true, canOcclude = true;
        public ToIntFunction<BlockState> lightEmission = s -> 0;
        public SoundType soundType = SoundType.STONE;

        public static Properties of() { return new Properties(); }

        public static Properties m_60926_(BlockBehaviour copied) {
            Properties p = new Properties(), c = copied.properties;
            p.destroyTime = c.destroyTime;
            p.requiresTool = c.requiresTool;
            p.replaceable = c.replaceable;
            p.isAir = c.isAir;
            p.hasCollision = c.hasCollision;
            p.canOcclude = c.canOcclude;
            p.lightEmission = c.lightEmission;
            p.soundType = c.soundType;
            return p;
        }

        public Properties strength(float time) { destroyTime = time; return this; }

        public Properties requiresTool() { requiresTool = true; return this; }

        public Properties replaceable() { replaceable = true; return this; }

        /**
         * Also makes the block replaceable and without collision, where Minecraft's air() only
         * marks it as air.
         */
        public Properties air() { isAir = true; replaceable = true; hasCollision = false; return this; }

        public Properties m_222994_() { return this; }

        /**
         * Leaves canOcclude as it was, unlike Minecraft's noCollission(), which also clears it.
         */
        public Properties m_60910_() { hasCollision = false; return this; }

        public Properties m_60955_() { canOcclude = false; return this; }

        public Properties m_60953_(ToIntFunction<BlockState> light) { lightEmission = light; return this; }

        public Properties m_60918_(SoundType sound) { soundType = sound; return this; }
    }
}

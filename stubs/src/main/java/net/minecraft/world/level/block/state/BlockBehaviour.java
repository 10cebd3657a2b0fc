// Stand-in for Minecraft's BlockBehaviour and its Properties: collision and light.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.Material;

public abstract class BlockBehaviour {
    public final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public static class Properties {
        public boolean hasCollision = true;
        public ToIntFunction<BlockState> lightEmission = state -> 0;

        public static Properties m_60939_(Material material) {
            // The material is ignored, unlike Minecraft.
            return new Properties();
        }

        public Properties m_60910_() {
            hasCollision = false;
            return this;
        }

        public Properties m_60966_() {
            return this;
        }

        public Properties m_60953_(ToIntFunction<BlockState> lightEmission) {
            this.lightEmission = lightEmission;
            return this;
        }

        /**
         * The sound is ignored.
         */
        public Properties m_60918_(SoundType sound) {
            return this;
        }
    }
}

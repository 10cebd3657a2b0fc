// Stand-in for Minecraft's ParticleTypes: the vanilla particles the mod sends.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Only three of Minecraft's particle types exist here.
 */
public class ParticleTypes {
    public static final SimpleParticleType f_123744_ = register("flame");
    public static final SimpleParticleType f_123760_ = register("portal");
    public static final SimpleParticleType f_235900_ = register("sculk_soul");

    private static SimpleParticleType register(String name) {
        return ForgeRegistries.PARTICLE_TYPES.register(new ResourceLocation(name), new SimpleParticleType(false));
    }
}

// Stand-in for Minecraft's ParticleOptions: what a particle is sent with.
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> m_6012_();
}

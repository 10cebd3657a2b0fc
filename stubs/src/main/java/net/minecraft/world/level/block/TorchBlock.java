// Stand-in for Minecraft's standing TorchBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.particles.ParticleOptions;

public class TorchBlock extends Block {
    /**
     * The flame particle is ignored.
     */
    public TorchBlock(Properties properties, ParticleOptions flame) {
        super(properties);
    }
}

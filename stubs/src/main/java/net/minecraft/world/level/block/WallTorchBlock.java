// Stand-in for Minecraft's WallTorchBlock: a torch with the facing it points away from its wall.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class WallTorchBlock extends TorchBlock {
    public static final DirectionProperty f_58119_ = new DirectionProperty("facing");

    public WallTorchBlock(Properties properties, ParticleOptions flame) {
        super(properties, flame);
        defaultState = defaultState.m_61124_(f_58119_, Direction.NORTH);
    }
}

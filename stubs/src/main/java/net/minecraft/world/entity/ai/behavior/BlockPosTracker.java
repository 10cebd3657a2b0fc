// Stand-in for Minecraft's BlockPosTracker: a fixed place.
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public class BlockPosTracker implements PositionTracker {
    private final Vec3 position;

    public BlockPosTracker(BlockPos pos) {
        this(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5));
    }

    public BlockPosTracker(Vec3 position) {
        this.position = position;
    }

    public Vec3 m_7024_() {
        return position;
    }

    public BlockPos m_6675_() {
        return new BlockPos(position.f_82479_, position.f_82480_, position.f_82481_);
    }

    public boolean m_6826_(LivingEntity entity) {
        return true;
    }
}

// Stand-in for Minecraft's PositionTracker: a place to look or walk at.
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public interface PositionTracker {
    Vec3 m_7024_();

    BlockPos m_6675_();

    boolean m_6826_(LivingEntity entity);
}

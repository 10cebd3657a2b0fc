// Stand-in for Minecraft's WorldBorder at its default size.
package net.minecraft.world.level.border;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.AABB;

public class WorldBorder {
    /**
     * This stub fixes the border at Minecraft's default size, while the game's border can move and
     * resize.
     */
    private static final double SIZE = 29999984;

    public boolean m_61935_(AABB box) {
        return box.f_82291_ > -SIZE && box.f_82288_ < SIZE && box.f_82293_ > -SIZE && box.f_82290_ < SIZE;
    }

    public boolean m_61937_(BlockPos pos) {
        return Math.abs(pos.m_123341_()) < SIZE && Math.abs(pos.m_123343_()) < SIZE;
    }
}

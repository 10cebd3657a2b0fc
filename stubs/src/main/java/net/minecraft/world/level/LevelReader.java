// Stand-in for Minecraft's LevelReader: reading blocks and space.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public interface LevelReader {
    BlockState m_8055_(BlockPos pos);

    /**
     * True when no block with collision lies in the box.
     */
    default boolean m_45756_(Entity entity, AABB box) {
        for (int x = (int) Math.floor(box.f_82288_); x < box.f_82291_; x++)
            for (int y = (int) Math.floor(box.f_82289_); y < box.f_82292_; y++)
                for (int z = (int) Math.floor(box.f_82290_); z < box.f_82293_; z++)
                    if (m_8055_(new BlockPos(x, y, z)).blocksMotion()) return false;
        return true;
    }
}

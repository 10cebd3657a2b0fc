// Stand-in for Minecraft's UseOnContext: a player using an item on a block face.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public record UseOnContext(Player player, BlockPos clickedPos, Direction clickedFace) {
    public Level m_43725_() {
        return player.f_19853_;
    }
}

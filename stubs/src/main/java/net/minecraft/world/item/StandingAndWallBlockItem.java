// Stand-in for Minecraft's StandingAndWallBlockItem: the wall block on a side face, facing out.
package net.minecraft.world.item;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.WallTorchBlock;
import net.minecraft.world.level.block.state.BlockState;

public class StandingAndWallBlockItem extends BlockItem {
    private final Block wallBlock;

    public StandingAndWallBlockItem(Block block, Block wallBlock, Properties properties) {
        super(block, properties);
        this.wallBlock = wallBlock;
    }

    protected BlockState getPlacementState(UseOnContext context) {
        // Skips Minecraft's support checks and its fallback through the player's looking
        // directions.
        Direction face = context.clickedFace();
        if (face == Direction.UP) return super.getPlacementState(context);
        return face.isHorizontal() ? wallBlock.m_49966_().m_61124_(WallTorchBlock.f_58119_, face) : null;
    }
}

// Stand-in for Minecraft's BlockItem: places its block against the clicked face.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    protected BlockState getPlacementState(UseOnContext context) {
        return block.m_49966_();
    }

    public InteractionResult m_6225_(UseOnContext context) {
        BlockPos pos = context.clickedPos().m_121945_(context.clickedFace());
        BlockState state = getPlacementState(context);
        // Places only into air and uses up no item, unlike Minecraft.
        if (state == null || !context.m_43725_().m_8055_(pos).m_60795_()) return InteractionResult.FAIL;
        context.m_43725_().m_46597_(pos, state);
        return InteractionResult.SUCCESS;
    }
}

// Stand-in for Minecraft's Block: its default state and the tags it carries.
package net.minecraft.world.level.block;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Minecraft keeps a block's tags on its registry holder, not in a set on the block as this stub
 * does.
 */
public class Block extends BlockBehaviour {
    public final Set<TagKey<Block>> tags = new HashSet<>();
    protected BlockState defaultState = new BlockState(this, Map.of());

    public Block(Properties properties) {
        super(properties);
    }

    public BlockState m_49966_() {
        return defaultState;
    }
}

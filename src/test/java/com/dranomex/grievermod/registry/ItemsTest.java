/*
 * Checks two mod items against the running host world. A spawn egg used on a block face must put
 * one monster in the space above. The torch item must place its standing block on a top face and
 * its wall block on a side face, and both resulting states must give 5 from m_60791_.
 */
package com.dranomex.grievermod.registry;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dranomex.grievermod.Host;
import com.dranomex.grievermod.entity.GeoDemogorgonEntity;

import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.WallTorchBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ItemsTest {
    /**
     * Host.start runs once before the class's tests, so the world it builds is shared and not
     * reset between them.
     */
    @BeforeAll
    static void start() throws Exception {
        Host.start();
    }

    @Test
    void spawnEggSpawnsTheMonsterAndTorchPlacesTheDimTorchStandingOrOnAWall() {
        new ItemStack(ItemRegistry.GRIEVER_SPAWN_EGG.get()).m_41661_(new UseOnContext(Main.player, new BlockPos(3, 63, -9), Direction.UP));
        // Clicking the top face of (3, 63, -9) targets the block above, so exactly one entity is
        // expected at (3, 64, -9).
        assertEquals(1, Main.level.getEntities().stream().filter(e -> e instanceof GeoDemogorgonEntity && e.m_20183_().equals(new BlockPos(3, 64, -9))).count());

        ItemStack torch = new ItemStack(ItemRegistry.TORCH_ITEM.get());
        torch.m_41661_(new UseOnContext(Main.player, new BlockPos(7, 63, 7), Direction.UP));
        BlockState standing = Main.level.m_8055_(new BlockPos(7, 64, 7));
        assertEquals(ItemRegistry.TORCH.get(), standing.m_60734_());
        assertEquals(5, standing.m_60791_());

        // The block set at (9, 64, 9) gives the west-face click something to attach to. The torch
        // lands one step west of it, at x 9 - 1 = 8.
        Main.level.m_46597_(new BlockPos(9, 64, 9), Blocks.f_50069_.m_49966_());
        torch.m_41661_(new UseOnContext(Main.player, new BlockPos(9, 64, 9), Direction.WEST));
        BlockState wall = Main.level.m_8055_(new BlockPos(8, 64, 9));
        assertEquals(ItemRegistry.TORCH_WALL.get(), wall.m_60734_());
        assertEquals(Direction.WEST, wall.m_61143_(WallTorchBlock.f_58119_));
        assertEquals(5, wall.m_60791_());
    }
}

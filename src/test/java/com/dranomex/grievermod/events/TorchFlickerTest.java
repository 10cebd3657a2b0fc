/*
 * Checks that torches near a monster keep switching between the minecraft and demogorgon torch
 * blocks, changing at most once every two ticks. Wall torches keep facing SOUTH, a soul torch is
 * left as it is, and the search reaches a torch 24 blocks west of a player at negative x. A second
 * level with no player is added first, so each tick also runs over a level that holds none.
 */
package com.dranomex.grievermod.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.dranomex.grievermod.Host;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.WallTorchBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

class TorchFlickerTest {
    @Test
    void torchesFlickerWhileAMonsterIsNearAndWallTorchesKeepTheirFacing() throws Exception {
        Host.start();
        // A second level, as the nether is, ticks too but holds no player.
        Main.server.addLevel(new ServerLevel(Main.server, new ResourceLocation("nether_wastes"), Main.GROUND));
        // Behind the player, who looks south, so no scene starts.
        Host.spawn(0.5, -15);
        BlockPos soulTorch = new BlockPos(2, Main.GROUND, -3);
        Main.level.m_46597_(soulTorch, Blocks.f_50139_.m_49966_());
        Set<String> standing = new HashSet<>();
        Set<String> wall = new HashSet<>();
        String last = "minecraft:torch";
        // changedLast records whether the previous tick changed the block, so two changes in a row
        // fail at once.
        boolean changedLast = false;
        for (int i = 0; i < 100; i++) {
            Main.tick(1);
            String now = Main.level.m_8055_(new BlockPos(4, Main.GROUND, 0)).toString();
            // Torches change only every second tick.
            boolean changed = !now.equals(last);
            assertFalse(changed && changedLast, "changed on two ticks in a row at " + i);
            changedLast = changed;
            last = now;
            standing.add(now);
            BlockState wallTorch = Main.level.m_8055_(new BlockPos(-6, Main.GROUND + 1, -5));
            wall.add(wallTorch.toString());
            // The wall torch at z -5 must face SOUTH on every tick; the stone behind it at z -6
            // must still be there after the loop.
            assertEquals(Direction.SOUTH, wallTorch.m_61143_(WallTorchBlock.f_58119_));
        }
        // Over 100 ticks both forms of each torch must have appeared, and no other state.
        assertEquals(Set.of("demogorgon:torch", "minecraft:torch"), standing);
        assertEquals(Set.of("demogorgon:wall_torch{facing=SOUTH}", "minecraft:wall_torch{facing=SOUTH}"), wall);
        assertEquals(Blocks.f_50069_.m_49966_(), Main.level.m_8055_(new BlockPos(-6, Main.GROUND + 1, -6)));
        // Other torches, such as soul torches, are left alone.
        assertEquals(Blocks.f_50139_.m_49966_(), Main.level.m_8055_(soulTorch));

        // A torch 24 blocks west of a player at a negative x flickers too.
        Main.player.m_7678_(-10.5, Main.GROUND, 0.5, 0, 0);
        // The torch at x -35 is 24.5 blocks from the player at x -10.5; seen collects its states
        // over 100 ticks.
        BlockPos west = new BlockPos(-35, Main.GROUND, 0);
        Main.level.m_46597_(west, Blocks.f_50081_.m_49966_());
        Set<String> seen = new HashSet<>();
        for (int i = 0; i < 100; i++) {
            Main.tick(1);
            seen.add(Main.level.m_8055_(west).toString());
        }
        assertEquals(Set.of("demogorgon:torch", "minecraft:torch"), seen);
    }
}

/*
 * Searches random positions around a given position for a spot in front of a wall, and returns
 * that wall's position and facing or null. find draws up to 300 candidates from
 * PosHelper.getRandomPosAroundPlayer. A candidate must be a block tagged f_144282_ or f_144283_,
 * and isAirSpaceAt must accept the column above it. getWallCorrect then tries the four sides, two
 * blocks out, for a fully tagged 3x3 face, and calls isAirSpaceAt again for the face's far side.
 * The class is stateless, so each call reads the level afresh.
 */
package com.dranomex.grievermod.entity.ai;

import com.dranomex.grievermod.helpers.PosHelper;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.Level;

import oshi.util.tuples.Pair;

public class WallFinder {

    public static Pair<BlockPos, Direction> find(BlockPos blockPos, Level level){
        // The counter only limits the number of tries to 300. Each try draws a new random
        // position, so the same block can be drawn more than once.
        for (int i = 300; i > 0;i--){
            BlockPos pos = PosHelper.getRandomPosAroundPlayer(blockPos, 4, 15, 4);
            // The candidate itself must carry one of the two tags. The clearance above it is
            // tested next.
            if (level.m_8055_(pos).m_204336_(BlockTags.f_144282_) || level.m_8055_(pos).m_204336_(BlockTags.f_144283_)){
                boolean airSpaceAt = isAirSpaceAt(pos, level);
                if (airSpaceAt){
                    Pair<BlockPos, Direction> wallCorrect = getWallCorrect(pos, level);
                    if (wallCorrect != null){
                        return wallCorrect;
                    }
                }

            }
        }
        // Reached only when none of the 300 candidates passes all three checks, so callers must
        // handle null.
        return null;
    }

    /**
     * Tests 27 cells: the 3x3 square centred on the position, at heights 1, 2 and 3 above it. The
     * position's own block is not tested. allMatch stops at the first cell whose m_8055_ state
     * fails m_60795_.
     */
    public static boolean isAirSpaceAt(BlockPos blockPos, Level level) {
        List<BlockPos> list = List.of(
                blockPos.m_7918_(0, 1, 1), blockPos.m_7918_(1, 1, 0), blockPos.m_7918_(1, 1, 1), blockPos.m_7918_(0, 1, 0),
                blockPos.m_7918_(0, 1, -1), blockPos.m_7918_(-1, 1, 0), blockPos.m_7918_(-1, 1, -1), blockPos.m_7918_(1, 1, -1), blockPos.m_7918_(-1, 1, 1),
                blockPos.m_7918_(0, 2, 1), blockPos.m_7918_(1, 2, 0), blockPos.m_7918_(1, 2, 1), blockPos.m_7918_(0, 2, 0),
                blockPos.m_7918_(0, 2, -1), blockPos.m_7918_(-1, 2, 0), blockPos.m_7918_(-1, 2, -1), blockPos.m_7918_(1, 2, -1), blockPos.m_7918_(-1, 2, 1),
                blockPos.m_7918_(0, 3, 1), blockPos.m_7918_(1, 3, 0), blockPos.m_7918_(1, 3, 1), blockPos.m_7918_(0, 3, 0),
                blockPos.m_7918_(0, 3, -1), blockPos.m_7918_(-1, 3, 0), blockPos.m_7918_(-1, 3, -1), blockPos.m_7918_(1, 3, -1), blockPos.m_7918_(-1, 3, 1)
        );

        return list.stream().allMatch(e -> level.m_8055_(e).m_60795_());
    }

    /**
     * Checks four candidate faces in a fixed order: east, west, south, north. It returns the first
     * face that qualifies, so when several sides qualify, east wins. Each face is a 3x3 slab of
     * positions two blocks from the start, spanning heights 1 to 3, paired with the Direction
     * pointing outward to it. Example: from (10,64,10), the east face covers x=12, y=65..67,
     * z=9..11, and a match returns ((12,65,10), EAST).
     */
    private static Pair<BlockPos, Direction> getWallCorrect(BlockPos blockPos, Level level){
        // Element 0 of each list is the face's middle-bottom block, and it becomes the returned
        // position.
        List<BlockPos> firstList = List.of(
                blockPos.m_7918_(2, 1, 0), blockPos.m_7918_(2, 1, 1), blockPos.m_7918_(2, 1, -1),
                blockPos.m_7918_(2, 2, 0), blockPos.m_7918_(2, 2, 1), blockPos.m_7918_(2, 2, -1),
                blockPos.m_7918_(2, 3, 0), blockPos.m_7918_(2, 3, 1), blockPos.m_7918_(2, 3, -1));
        List<BlockPos> secondList = List.of(
                blockPos.m_7918_(-2, 1, 0), blockPos.m_7918_(-2, 1, 1), blockPos.m_7918_(-2, 1, -1),
                blockPos.m_7918_(-2, 2, 0), blockPos.m_7918_(-2, 2, 1), blockPos.m_7918_(-2, 2, -1),
                blockPos.m_7918_(-2, 3, 0), blockPos.m_7918_(-2, 3, 1), blockPos.m_7918_(-2, 3, -1));
        List<BlockPos> thirdList = List.of(
                blockPos.m_7918_(0, 1, 2), blockPos.m_7918_(1, 1, 2), blockPos.m_7918_(-1, 1, 2),
                blockPos.m_7918_(0, 2, 2), blockPos.m_7918_(1, 2, 2), blockPos.m_7918_(-1, 2, 2),
                blockPos.m_7918_(0, 3, 2), blockPos.m_7918_(1, 3, 2), blockPos.m_7918_(-1, 3, 2));
        List<BlockPos> fourthList = List.of(
                blockPos.m_7918_(0, 1, -2), blockPos.m_7918_(1, 1, -2), blockPos.m_7918_(-1, 1, -2),
                blockPos.m_7918_(0, 2, -2), blockPos.m_7918_(1, 2, -2), blockPos.m_7918_(-1, 2, -2),
                blockPos.m_7918_(0, 3, -2), blockPos.m_7918_(1, 3, -2), blockPos.m_7918_(-1, 3, -2));

        // All nine face blocks must carry one of the two tags. A single other block rejects that
        // side.
        boolean first = firstList.stream().allMatch(e -> level.m_8055_(e).m_204336_(BlockTags.f_144282_) || level.m_8055_(e).m_204336_(BlockTags.f_144283_));
        if (first){
            // The face also needs clearance on its far side. That point comes from the face's
            // first block via m_5484_ with the face's direction and 2, then m_7495_.
            boolean b = isAirSpaceAt(firstList.get(0).m_5484_(Direction.EAST, 2).m_7495_(), level);
            if (b){
                return new Pair<>(firstList.get(0), Direction.EAST);
            }
        }
        boolean second = secondList.stream().allMatch(e -> level.m_8055_(e).m_204336_(BlockTags.f_144282_) || level.m_8055_(e).m_204336_(BlockTags.f_144283_));
        if (second){
            boolean b = isAirSpaceAt(secondList.get(0).m_5484_(Direction.WEST, 2).m_7495_(), level);
            if (b){
                return new Pair<>(secondList.get(0), Direction.WEST);
            }
        }

        boolean third = thirdList.stream().allMatch(e -> level.m_8055_(e).m_204336_(BlockTags.f_144282_) || level.m_8055_(e).m_204336_(BlockTags.f_144283_));
        if (third){
            boolean b = isAirSpaceAt(thirdList.get(0).m_5484_(Direction.SOUTH, 2).m_7495_(), level);
            if (b){
                return new Pair<>(thirdList.get(0), Direction.SOUTH);
            }
        }

        boolean fourth = fourthList.stream().allMatch(e -> level.m_8055_(e).m_204336_(BlockTags.f_144282_) || level.m_8055_(e).m_204336_(BlockTags.f_144283_));
        if (fourth){
            boolean b = isAirSpaceAt(fourthList.get(0).m_5484_(Direction.NORTH, 2).m_7495_(), level);
            if (b){
                return new Pair<>(fourthList.get(0), Direction.NORTH);
            }
        }
        // No side had both a complete face and far-side clearance.
        return null;
    }
}

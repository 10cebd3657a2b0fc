/*
 * Picks a random block position around a given one, drawing again until the spot is far enough
 * away or the attempt cap is hit.
 */
package com.dranomex.grievermod.helpers;

import java.util.Random;

import net.minecraft.core.BlockPos;

public class PosHelper {

    public static BlockPos getRandomPosAroundPlayer(final BlockPos playerPos, final int minDistance, final int maxDistance, final int maxHeightDifference) {
        final Random random = new Random();

        int attemptCounter = 0;
        BlockPos resultPos;

        do {
            // The offset range is ±maxDistance. With 50 that is −50..49; spots nearer than
            // minDistance are drawn again.
            final int x = playerPos.m_123341_() + random.nextInt(2 * maxDistance) - maxDistance;
            final int z = playerPos.m_123343_() + random.nextInt(2 * maxDistance) - maxDistance;
            // The height offset includes both ends: with 4 it ranges from −4 to 4.
            final int y = playerPos.m_123342_() + random.nextInt(2 * maxHeightDifference + 1) - maxHeightDifference;
            resultPos = new BlockPos(x, y, z);
            attemptCounter++;
        } while (playerPos.m_123331_(resultPos) < minDistance * minDistance && attemptCounter < minDistance);

        // Drawing stops after minDistance attempts, so with 10 the tenth spot is returned even if
        // it is still too near. With minDistance 0, a single draw is returned.
        return resultPos;
    }
}

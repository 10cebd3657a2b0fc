/*
 * Exercises the portal scene, where a monster that stayed unseen behind the player comes out of a
 * wall near them, and WallFinder, which picks that wall. Walls are built once around x 1000. Each
 * test puts the player there, in open ground at x 0, or at x -1000, so the layouts don't overlap.
 * Before each test the monsters are cleared and portalAngerLevel is set to 2.
 */
package com.dranomex.grievermod.entity.ai;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dranomex.grievermod.Host;
import com.dranomex.grievermod.config.Config;
import com.dranomex.grievermod.entity.DemogorgonMonster;

import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import oshi.util.tuples.Pair;

class PortalTest {
    /**
     * The x of the walled area, far from the open ground near x 0.
     */
    private static final int WALLED_X = 1000;

    /**
     * Two boxes of three-high stone walls, 8 and 12 blocks out from (1000, 0).
     */
    @BeforeAll
    static void start() throws Exception {
        Host.start();
        // d runs along each side while side picks one of the four lines, so each pass places one
        // block on an x line and one on a z line. For example, d = 0 and side = -8 place (992, y,
        // 0) and (1000, y, -8).
        for (int d = -12; d <= 12; d++) {
            for (int y = Main.GROUND; y < Main.GROUND + 3; y++) {
                for (int side : new int[] {-12, -8, 8, 12}) {
                    Main.level.m_46597_(new BlockPos(WALLED_X + side, y, d), Blocks.f_50069_.m_49966_());
                    Main.level.m_46597_(new BlockPos(WALLED_X + d, y, side), Blocks.f_50069_.m_49966_());
                }
            }
        }
    }

    @BeforeEach
    void reset() {
        Host.clearMonsters();
        DemogorgonMonster.portalAngerLevel = 2;
    }

    /**
     * The monster stays behind the player's back, far enough not to be seen, for more than 20
     * ticks; then the player turns to it.
     */
    private static DemogorgonMonster portalAfterHiding(double x) {
        // The monster stands at (x+6.5, 6.5) and the player at (x-4.5, -3.5), 11 apart on x and 10
        // on z. The player looks at it and turns by 180; after 25 ticks there must still be no
        // portal, and turning back starts it within one tick.
        DemogorgonMonster monster = Host.spawn(x + 6.5, 6.5);
        Main.player.m_7678_(x - 4.5, Main.GROUND, -3.5, 0, 0);
        Host.lookAt(Main.player, monster);
        Main.player.m_146922_(Main.player.m_146908_() + 180);
        Main.tick(25);
        assertFalse(monster.isPortalScene);
        Host.lookAt(Main.player, monster);
        Main.tick(1);
        return monster;
    }

    @Test
    void monsterComesOutOfAWallNearThePlayerAndAttacksAfter150Ticks() {
        // from marks where this test's log lines begin, so only the crawl sounds written since are
        // counted.
        int from = Main.LOG.size();
        DemogorgonMonster monster = portalAfterHiding(WALLED_X);
        assertTrue(monster.isPortalScene);
        assertTrue(monster.m_21525_());
        assertEquals(Pose.DIGGING, monster.m_20089_());
        assertEquals(1, Main.LOG.subList(from, Main.LOG.size()).stream().filter(line -> line.contains("sound demogorgon:portal_crawl")).count());
        // A wall of the two boxes, or, in the few searches that miss all of them, a sculk one built
        BlockPos wall = monster.m_20183_().m_5484_(monster.directionParticle, -1);
        assertTrue(isWall(wall) || isWall(wall.m_7494_()), wall.toString());

        // m_21525_ still holds 150 ticks after the player turns and is off two ticks later, when
        // the attack scene starts with the player as target.
        Main.tick(149);
        assertTrue(monster.m_21525_());
        Main.tick(2);
        assertFalse(monster.m_21525_());
        assertTrue(monster.isAttackScene);
        assertSame(Main.player, monster.m_5448_());
    }

    private static boolean isWall(BlockPos pos) {
        return Main.level.m_8055_(pos).m_60713_(Blocks.f_50069_) || Main.level.m_8055_(pos).m_60713_(Blocks.f_220855_);
    }

    @Test
    void withNoWallNearThePlayerItBuildsOneAndComesOutOnItsWestSide() {
        int from = Main.LOG.size();
        // At x 0 there is no wall nearby, so nine sculk placements are logged. The monster comes
        // out facing WEST, with sculk one east of it and one up.
        DemogorgonMonster monster = portalAfterHiding(0);
        assertTrue(monster.isPortalScene);
        assertEquals(9, Main.LOG.subList(from, Main.LOG.size()).stream().filter(line -> line.contains("-> minecraft:sculk")).count());
        assertEquals(Direction.WEST, monster.directionParticle);
        assertTrue(Main.level.m_8055_(monster.m_20183_().m_5484_(Direction.EAST, 1).m_7494_()).m_60713_(Blocks.f_220855_));
    }

    @Test
    void insideThePortalWindowTheChanceDecidesOutsideItThePortalIsForced() {
        // cooldownAction 0 and both chances 0 leave only the portal window. While the window is 0
        // to 1000, the zero chance keeps the scene off for 10 ticks. Shrinking it to 5 and 5 puts
        // the count past it, and the portal is forced on the next tick; cooldownAction is put back
        // to 600 at the end.
        Config.general.cooldownAction.set(0);
        Config.general.chanceWithoutPortal.set(0.0);
        Config.general.chancePortal.set(0.0);
        Config.general.portalCooldownFrom.set(0);
        Config.general.portalCooldownBefore.set(1000);
        DemogorgonMonster monster = portalAfterHiding(-1000);
        Main.tick(10);
        assertFalse(monster.isActiveScene);

        Config.general.portalCooldownFrom.set(5);
        Config.general.portalCooldownBefore.set(5);
        Main.tick(1);
        assertTrue(monster.isPortalScene);
        Config.general.cooldownAction.set(600);
    }

    @Test
    void wallFinderReturnsTheCentreOfAStone3x3FaceWithAirBehindIt() {
        // Each search is random and misses now and then, so a second and third one may run
        Pair<BlockPos, Direction> face = null;
        // Searches start below ground at the centre of the boxes, and up to three runs are made.
        for (int i = 0; face == null && i < 3; i++) face = WallFinder.find(new BlockPos(WALLED_X, Main.GROUND - 1, 0), Main.level);
        BlockPos centre = face.getA();
        // along runs across the face: EAST when the face direction's m_122429_ is 0, SOUTH
        // otherwise. The loops then check the 3x3 from centre, three high and one block to either
        // side.
        Direction along = face.getB().m_122429_() == 0 ? Direction.EAST : Direction.SOUTH;
        for (int up = 0; up < 3; up++) {
            for (int side = -1; side <= 1; side++) {
                assertTrue(Main.level.m_8055_(centre.m_6630_(up).m_5484_(along, side)).m_60713_(Blocks.f_50069_));
            }
        }
        // Two steps out from the face and one down must be an air space. At x 0, with no walls,
        // find returns null.
        assertTrue(WallFinder.isAirSpaceAt(centre.m_5484_(face.getB(), 2).m_7495_(), Main.level));
        assertNull(WallFinder.find(new BlockPos(0, Main.GROUND - 1, 0), Main.level));
    }
}

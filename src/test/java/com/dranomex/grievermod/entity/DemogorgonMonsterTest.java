/*
 * Checks how DemogorgonMonster reacts to the player in one shared test world: how an attack begins
 * depending on the room overhead, when hits are ignored or land, how hits and touches raise its
 * anger, and that anger survives writing to a tag and reading it back. Host.start builds the world
 * once for the class. Host.chances(0, 0, 0, 0) keeps every scene roll at zero, so no scene starts
 * on its own. Host.reset runs before each test, so the tests don't depend on their order.
 */
package com.dranomex.grievermod.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dranomex.grievermod.Host;
import com.dranomex.grievermod.config.Config;
import com.dranomex.grievermod.entity.ai.AttackType;
import com.dranomex.grievermod.entity.ai.scenarios.AttackScena;

import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DemogorgonMonsterTest {
    @BeforeAll
    static void start() throws Exception {
        Host.start();
        Host.chances(0, 0, 0, 0);
    }

    @BeforeEach
    void reset() {
        Host.reset();
    }

    @Test
    void crouchingMonsterHitsDirectlyOtherwiseStartsAnAttackSequence() {
        // The block sits two above the ground at z 2, over a monster at z 2.5, so the monster
        // stands under a low ceiling; it is removed before the second half so the standing monster
        // has headroom.
        BlockPos ceiling = new BlockPos(0, Main.GROUND + 2, 2);
        Main.level.m_46597_(ceiling, Blocks.f_50069_.m_49966_());
        DemogorgonMonster crouching = Host.facing(0.5, 2.5);
        AttackScena.run(crouching, crouching.m_6274_(), Main.player, List.of(Main.player));
        // Under the ceiling the monster hits at once instead of starting a sequence. The player
        // drops from 20 to 19, attackColldown becomes a third of attackSpeed (30 gives 10), and
        // ENTITY_ATTACK_TARGET never starts.
        Host.tickUntil(() -> Main.player.m_21223_() < 20, 10);
        assertEquals(Pose.CROUCHING, crouching.m_20089_());
        assertEquals(19, Main.player.m_21223_());
        assertEquals(Config.general.attackSpeed.get() / 3, crouching.attackColldown);
        assertFalse(crouching.ENTITY_ATTACK_TARGET.isStart());
        Main.level.m_46961_(ceiling, false);

        // Clears the crouching monster so only the standing one acts on the player.
        Host.clearMonsters();
        DemogorgonMonster standing = Host.facing(0.5, 2.5);
        AttackScena.run(standing, standing.m_6274_(), Main.player, List.of(Main.player));
        // With headroom the same call starts ENTITY_ATTACK_TARGET instead, in the SPIN_ATTACK pose
        // with a non-NULL attack type. The hit lands later in that sequence, so its wait is
        // allowed 30 ticks rather than 10.
        Host.tickUntil(standing.ENTITY_ATTACK_TARGET::isStart, 10);
        assertEquals(Pose.SPIN_ATTACK, standing.m_20089_());
        assertNotEquals(AttackType.NULL, standing.ENTITY_ATTACK_TARGET.attackType);
        Host.tickUntil(() -> Main.player.m_21223_() < 20, 30);
    }

    @Test
    void nearLethalHitsAreIgnoredUnlessACreativePlayerStrikes() {
        DemogorgonMonster monster = Host.spawn(0.5, 8.5);
        AttackScena.run(monster, monster.m_6274_(), Main.player, List.of(Main.player));
        // Setting 5 first makes the survival hit near-lethal. It leaves 5, resets attackColldown
        // to the full attackSpeed, ends the attack scene and starts the run scene; the creative
        // hit afterwards goes through and takes it to 4.
        monster.m_21153_(5);
        Main.player.m_5706_(monster);
        assertEquals(5, monster.m_21223_());
        assertEquals(Config.general.attackSpeed.get(), monster.attackColldown);
        assertFalse(monster.isAttackScene);
        assertTrue(monster.isRunScene);

        Main.player.m_143403_(GameType.CREATIVE);
        Main.player.m_5706_(monster);
        assertEquals(4, monster.m_21223_());
    }

    @Test
    void hitsAndTouchesRaiseAngerButNothingHurtsItWhileDigging() {
        DemogorgonMonster monster = Host.spawn(0.5, 8.5);
        // One ordinary hit takes 1, from 20 to 19, sets anger toward the player to 100 and makes
        // the player the target.
        Main.player.m_5706_(monster);
        assertEquals(19, monster.m_21223_());
        assertEquals(100, monster.getAngerManagement().m_219286_(Main.player));
        assertSame(Main.player, monster.m_5448_());

        // Spawned on the player's spot so the two touch. The first tick adds 35 and sets a brain
        // memory; 18 more ticks add nothing, and by 22 ticks anger is at least 69, a second
        // touch's worth.
        DemogorgonMonster touched = Host.spawn(0.5, 0.5);
        Main.tick(1);
        assertEquals(35, touched.getAngerManagement().m_219286_(Main.player));
        assertTrue(touched.m_6274_().m_21874_(MemoryModuleType.f_217783_));
        Main.tick(18);
        assertEquals(35, touched.getAngerManagement().m_219286_(Main.player));
        Main.tick(3);
        assertTrue(touched.getAngerManagement().m_219286_(Main.player) >= 69);
        // With no target, the anger synched for the client is the only suspect's.
        assertTrue(touched.getClientAngerLevel() > 0);

        // In the DIGGING pose the same hit leaves it at 20, unlike the 19 above.
        touched.m_20124_(Pose.DIGGING);
        Main.player.m_5706_(touched);
        assertEquals(20, touched.m_21223_());
    }

    @Test
    void savedMonsterReadBackKeepsItsAngerAndListener() {
        DemogorgonMonster monster = Host.spawn(0.5, 8.5);
        Main.player.m_5706_(monster);
        // The written tag holds a "listener" compound whose range is 16. Reading it into a second
        // monster at x 5.5 carries over the anger of 100 that the hit gave the first one.
        CompoundTag tag = monster.m_20240_(new CompoundTag());
        assertEquals(16, tag.m_128469_("listener").m_128451_("range"));

        DemogorgonMonster loaded = Host.spawn(5.5, 8.5);
        loaded.m_20258_(tag);
        assertEquals(100, loaded.getAngerManagement().m_219286_(Main.player));
    }
}

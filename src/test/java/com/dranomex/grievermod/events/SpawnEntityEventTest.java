/*
 * Tests the spawn events. A tick count starts at login, the chance is rolled on each tick inside
 * the spawnCooldownFrom to spawnCooldownBefore window, and a spawn is forced once the count passes
 * it. It also covers torches flickering during the rolls and getPos choosing a spot. Each test
 * starts with no monsters, deep_dark as the biome list and a login event that sets the count to 0.
 */
package com.dranomex.grievermod.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dranomex.grievermod.Host;
import com.dranomex.grievermod.config.Config;
import com.dranomex.grievermod.entity.DemogorgonMonster;

import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SpawnEntityEventTest {
    @BeforeAll
    static void start() throws Exception {
        Host.start();
    }

    @BeforeEach
    void freshLogin() {
        Host.clearMonsters();
        Config.general.biomeList.set("minecraft:deep_dark");
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(Main.player));
    }

    /**
     * Collects every DemogorgonMonster in the level afresh on each call.
     */
    private static List<Entity> monsters() {
        return Main.level.getEntities().stream().filter(e -> e instanceof DemogorgonMonster).toList();
    }

    @Test
    void monsterIsForcedNearThePlayerOnceThePlayerOutstaysTheWindow() {
        // Zero chance with a window of 6 to 10 gives nothing through tick 10. On tick 11 one
        // monster is forced at ground height, with a squared distance of at least 100, that is 10
        // blocks, and no second one comes in the next 20 ticks.
        Config.general.chanceSpawn.set(0.0);
        Config.general.spawnCooldownFrom.set(6);
        Config.general.spawnCooldownBefore.set(10);
        Main.tick(10);
        assertTrue(monsters().isEmpty());
        Main.tick(1);
        assertEquals(1, monsters().size());
        Entity monster = monsters().get(0);
        assertTrue(monster.m_20183_().m_123331_(Main.player.m_20183_()) >= 100, monster.m_20183_().toString());
        assertEquals(Main.GROUND, monster.m_20183_().m_123342_());
        Main.tick(20);
        assertEquals(1, monsters().size());
    }

    @Test
    void insideTheWindowEachTickRollsTheChanceAndTorchesFlicker() {
        // A window of 0 to 1000 keeps each tick inside it. At chance 0 no monster comes in 100
        // ticks, yet the block at (-4, GROUND, 3) leaves f_50081_ at least once; chance 1 then
        // spawns on the next tick.
        Config.general.chanceSpawn.set(0.0);
        Config.general.spawnCooldownFrom.set(0);
        Config.general.spawnCooldownBefore.set(1000);
        BlockPos torch = new BlockPos(-4, Main.GROUND, 3);
        boolean flickered = false;
        for (int i = 0; i < 100; i++) {
            Main.tick(1);
            flickered |= !Main.level.m_8055_(torch).m_60713_(Blocks.f_50081_);
        }
        assertTrue(monsters().isEmpty());
        assertTrue(flickered);
        Config.general.chanceSpawn.set(1.0);
        Main.tick(1);
        assertEquals(1, monsters().size());
    }

    @Test
    void loggingInAgainResetsTheCountAndOtherBiomesCountNothing() {
        Config.general.chanceSpawn.set(0.0);
        Config.general.spawnCooldownFrom.set(20);
        Config.general.spawnCooldownBefore.set(20);
        // The count reads 8 after 8 ticks, and a new login sets it to 0. With plains as the only
        // listed biome, 30 ticks leave it at 0 with no spawn.
        Main.tick(8);
        assertEquals(8, SpawnEntityEvent.tick);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(Main.player));
        assertEquals(0, SpawnEntityEvent.tick);
        Config.general.biomeList.set("minecraft:plains");
        Main.tick(30);
        assertEquals(0, SpawnEntityEvent.tick);
        assertTrue(monsters().isEmpty());
    }

    @Test
    void spawnSpotIsTaggedGroundWithThreeAirBlocksAboveOrNone() {
        for (int i = 0; i < 20; i++) {
            // Twenty random picks must each stand on a block tagged f_144282_, with f_50016_ at
            // the spot and two above it. At y 200 there is none, and the player is moved back to
            // the ground afterwards.
            BlockPos pos = SpawnEntityEvent.getPos(Main.player);
            assertTrue(Main.level.m_8055_(pos.m_7495_()).m_204336_(BlockTags.f_144282_));
            assertTrue(Main.level.m_8055_(pos).m_60713_(Blocks.f_50016_) && Main.level.m_8055_(pos.m_6630_(2)).m_60713_(Blocks.f_50016_));
        }
        Main.player.m_7678_(0.5, 200, 0.5, 0, 0);
        assertNull(SpawnEntityEvent.getPos(Main.player));
        Main.player.m_7678_(0.5, Main.GROUND, 0.5, 0, 0);
    }
}

/*
 * Drives the demogorgon's ambient effects and spawning from level ticks. On the client it starts
 * or stops chase music when a DemogorgonMonster is within a box around the local player, and plays
 * an occasional cave noise in the configured biomes. On server-level ticks it flickers torches
 * near the level's first player while a monster is nearby. It also counts ticks spent in a listed
 * biome or at high portal anger, and spawns one GeoDemogorgonEntity during or after the configured
 * cooldown window. The static counters and flags are shared by all levels; tick and isSpawned are
 * reset on player login.
 */
package com.dranomex.grievermod.events;

import com.dranomex.grievermod.config.Config;
import com.dranomex.grievermod.entity.DemogorgonMonster;
import com.dranomex.grievermod.entity.GeoDemogorgonEntity;
import com.dranomex.grievermod.entity.ai.scenarios.PortalAttackScena;
import com.dranomex.grievermod.helpers.PosHelper;
import com.dranomex.grievermod.registry.EntityRegistry;
import com.dranomex.grievermod.registry.ItemRegistry;
import com.dranomex.grievermod.registry.SoundRegistry;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.Music;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.WallTorchBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "demogorgon")
public class SpawnEntityEvent {

    /**
     * Ticks counted while spawning is possible; they are compared with spawnCooldownFrom and
     * spawnCooldownBefore.
     */
    public static int tick = 0;
    /**
     * Advances on every tick of a level with players, so flickTorch acts only on even ticks.
     */
    public static int torchTick = 0;
    private static Music MUSIC;
    public static boolean isSpawned = false;
    /**
     * Whether the once-per-spawn portal check has run for the current monster; spawn sets it back
     * to false.
     */
    private static boolean isFirst = false;
    /**
     * Client ticks spent in a listed biome since the last successful cave-noise roll.
     */
    private static int soundTick = 0;
    /**
     * The last spawned monster, kept so its own tick count can time the portal check.
     */
    private static DemogorgonMonster monster = null;


    /**
     * Only the spawn timer and flag are reset; torchTick, soundTick and monster keep their values
     * across logins.
     */
    @SubscribeEvent
    public static void onPlayerLoggedIn(final PlayerEvent.PlayerLoggedInEvent event) {
        tick = 0;
        isSpawned = false;
    }

    @SubscribeEvent
    public static void onTickLevelTick(final TickEvent.LevelTickEvent event) {
        // Forge posts START and END each tick; acting on END alone keeps the counters in ticks.
        if (event.phase != TickEvent.Phase.END) return;
        // Client-side work, done through Minecraft's client instance and its local player.
        if (event.level.f_46443_) {
            // Built lazily on the first client tick and then reused, so the same instance is
            // checked against the music manager every tick.
            if (MUSIC == null) {
                MUSIC = new Music(SoundRegistry.CHASE.get(), 1, 1, true);
            }

//            Chase music while a monster is nearby
            @SuppressWarnings("all")
            final List<Entity> nearbyEntities = Minecraft.m_91087_().f_91074_.f_19853_.m_45933_(null, new AABB(Minecraft.m_91087_().f_91074_.m_20185_() - 26.0, Minecraft.m_91087_().f_91074_.m_20186_() - 8.0, Minecraft.m_91087_().f_91074_.m_20189_() - 26.0, Minecraft.m_91087_().f_91074_.m_20185_() + 26.0, Minecraft.m_91087_().f_91074_.m_20186_() + 8.0, Minecraft.m_91087_().f_91074_.m_20189_() + 26.0));
            // The box reaches 26 blocks each way horizontally and 8 vertically from the local
            // player, 52 by 16 by 52 in all.
            final boolean monsters = nearbyEntities.stream().anyMatch(entity -> entity instanceof DemogorgonMonster);
            if (monsters) {
                // Current music is stopped before MUSIC is started, and only when the manager's
                // check on MUSIC fails, so a running track is not restarted every tick.
                if (!Minecraft.m_91087_().m_91397_().m_120187_(MUSIC)) {
                    Minecraft.m_91087_().m_91397_().m_120186_();
                    Minecraft.m_91087_().m_91397_().m_120184_(MUSIC);
                }
            } else if (Minecraft.m_91087_().m_91397_().m_120187_(MUSIC)) {
                Minecraft.m_91087_().m_91397_().m_120186_();
            }
            if (isInCorrectBiome(Minecraft.m_91087_().f_91074_)) {
                // soundTick++ sits on the left of &&, so it grows every tick in the biome. Once it
                // reaches ambientSoundDelay, each tick has a 3% chance to pass. With a delay of
                // 200, the first roll happens on the 201st tick.
                if (soundTick++ >= Config.general.ambientSoundDelay.get() && Math.random() > 0.97) {
                    soundTick = 0;
                    // The counter resets even with a monster near, so the noise is skipped rather
                    // than held for later.
                    if (!monsters) {
                        Minecraft.m_91087_().f_91074_.m_5496_(SoundRegistry.CAVENOISE.get(), 0.7f, 1.0f);
                    }
                }
            }
        }
        if (!event.level.f_46443_) {
            // Levels with no players, such as the other dimensions, change nothing, so torchTick
            // counts the ticks of the player's level alone.
            if (event.level.m_6907_().isEmpty()) return;
            torchTick++;
            // Only the first player in the level's list is tracked; other players get no torches
            // or spawns of their own.
            final ServerPlayer player = (ServerPlayer) event.level.m_6907_().get(0);

            final List<Entity> nearbyEntities = player.f_19853_.m_45933_(null, new AABB(player.m_20185_() - 26.0, player.m_20186_() - 8.0, player.m_20189_() - 26.0, player.m_20185_() + 26.0, player.m_20186_() + 8.0, player.m_20189_() + 26.0));
            boolean monsters = nearbyEntities.stream().anyMatch(entity -> entity instanceof DemogorgonMonster);
            if (monsters) {
                flickTorch(event, player);
            }

            // A listed biome, or portal anger of 2 and above, lets the timer run; otherwise tick
            // keeps its value.
            if (isInCorrectBiome(player) || DemogorgonMonster.portalAngerLevel >= 2) {
                tick++;
                // Runs at most once per spawned monster. On the first tick where the monster
                // passes m_6084_ and its f_19797_ is a multiple of 20, isFirst is set, even if the
                // portal scenario is not started.
                if (monster != null && monster.f_19797_ % 20 == 0 && monster.m_6084_() && !isFirst) {
                    isFirst = true;
                    if (DemogorgonMonster.portalAngerLevel >= 2 && DemogorgonMonster.lastTarget != null) {
                        PortalAttackScena.run(monster);
                    }
                }

                // Inside the window, with both bounds inclusive, every tick flickers torches and
                // rolls chanceSpawn. With From 1200, Before 2400 and chance 0.01, each tick from
                // 1200 to 2400 has a 1% chance.
                if (!isSpawned && tick >= Config.general.spawnCooldownFrom.get() && tick <= Config.general.spawnCooldownBefore.get()) {
                    flickTorch(event, player);
                    if (Math.random() <= Config.general.chanceSpawn.get()) {
                        spawn(event, player);
                    }
                }

                // Past the window a spawn is attempted every tick. spawn still fails when getPos
                // finds no spot, so this repeats until one succeeds; in the example, tick 2401 is
                // the first forced attempt.
                if (!isSpawned && tick > Config.general.spawnCooldownBefore.get()) {
                    spawn(event, player);
                }
            }
        }
    }

    /**
     * biomeList is split on commas and each entry is used as written, without trimming. The biome
     * at the player's m_20097_ position matches when its key equals any entry.
     */
    private static boolean isInCorrectBiome(final ServerPlayer player) {
        final String[] biomes = Config.general.biomeList.get().split(",");
        for (final String biome : biomes) {
            if (player.f_19853_.m_204166_(player.m_20097_()).m_203425_(b -> b.m_135782_().equals(new ResourceLocation(biome)))) return true;
        }
        return false;
    }

    /**
     * The same biome test, for the client's local player.
     */
    private static boolean isInCorrectBiome(final LocalPlayer player) {
        final String[] biomes = Config.general.biomeList.get().split(",");
        for (final String biome : biomes) {
            if (player.f_19853_.m_204166_(player.m_20097_()).m_203425_(b -> b.m_135782_().equals(new ResourceLocation(biome)))) return true;
        }
        return false;
    }

    private static void flickTorch(final TickEvent.LevelTickEvent event, final ServerPlayer player) {
        // Acts only on even torchTick values. During the spawn window it can be called twice in
        // one tick, and both calls see the same parity.
        if (torchTick % 2 == 0) {
            // The player's block; an int cast would round negative coordinates toward zero.
            final int playerX = player.m_20183_().m_123341_();
            final int playerY = player.m_20183_().m_123342_();
            final int playerZ = player.m_20183_().m_123343_();

            // A radius of 24 gives a 49-block cube, so each call reads 117,649 blocks.
            final int radius = 24;

            for (int xOffset = -radius; xOffset <= radius; xOffset++) {
                for (int yOffset = -radius; yOffset <= radius; yOffset++) {
                    for (int zOffset = -radius; zOffset <= radius; zOffset++) {
                        final BlockPos blockPos = new BlockPos(playerX + xOffset, playerY + yOffset, playerZ + zOffset);
                        final BlockState currentState = event.level.m_8055_(blockPos);
                        // Blocks other than the normal and the mod's torches (redstone and soul
                        // torches too) are left alone. A standing torch becomes the mod torch about
                        // 30% of the time and Blocks.f_50081_ otherwise.
                        if (!currentState.m_60713_(Blocks.f_50082_) && !currentState.m_60713_(ItemRegistry.TORCH_WALL.get())) {
                            if (currentState.m_60713_(Blocks.f_50081_) || currentState.m_60713_(ItemRegistry.TORCH.get())) {
                                if (Math.random() > 0.7) {
                                    event.level.m_46597_(blockPos, ItemRegistry.TORCH.get().m_49966_());
                                } else {
                                    event.level.m_46597_(blockPos, Blocks.f_50081_.m_49966_());
                                }
                            }
                            // Only the normal and the mod's wall torches fall through to the
                            // replacement below.
                            continue;
                        }

                        // Wall torches keep their facing: the f_58119_ property is copied into the
                        // replacement. The replacement is the mod's wall torch about 30% of the
                        // time and Blocks.f_50082_ otherwise.
                        if (Math.random() > 0.7) {
                            @SuppressWarnings("SuspicousMethodCalls")
                            final BlockState blockState = ItemRegistry.TORCH_WALL.get().m_49966_().m_61124_(WallTorchBlock.f_58119_, (Direction) currentState.m_61143_(WallTorchBlock.f_58119_));
                            event.level.m_46597_(blockPos, blockState);
                        } else {
                            @SuppressWarnings("SuspicousMethodCalls")
                            final BlockState blockState = Blocks.f_50082_.m_49966_().m_61124_(WallTorchBlock.f_58119_, (Direction) currentState.m_61143_(WallTorchBlock.f_58119_));
                            event.level.m_46597_(blockPos, blockState);
                        }
                    }
                }
            }
        }
    }

    private static void spawn(final TickEvent.LevelTickEvent event, final ServerPlayer player) {
        final BlockPos spawnPos = getPos(player);
        // With no valid spot nothing changes, and the next tick tries again.
        if (spawnPos == null) return;
        final GeoDemogorgonEntity demogorgonEntity = new GeoDemogorgonEntity(EntityRegistry.DEMOGORGON_ENTITY.get(), event.level);
        // The entity is placed at the block's integer coordinates, with both rotations 0.
        demogorgonEntity.m_7678_(spawnPos.m_123341_(), spawnPos.m_123342_(), spawnPos.m_123343_(), 0, 0);

        event.level.m_7967_(demogorgonEntity);
        // Storing the monster and clearing isFirst arms the one-time portal check for it. Within
        // this class, isSpawned then blocks further spawns until the next login.
        monster = demogorgonEntity;
        isFirst = false;
        isSpawned = true;
    }

    /**
     * Tries up to 100 random spots 10 to 50 blocks away and at most 4 above or below the player's
     * m_20097_ position. A spot is kept when its block has either BlockTags entry and the three
     * blocks above it are Blocks.f_50016_. The block just above is returned, so the entity stands
     * on the tagged block; null is returned when all 100 tries fail.
     */
    public static BlockPos getPos(final ServerPlayer player) {
        final BlockPos startPos = player.m_20097_();
        final Level level = player.f_19853_;
        for (int i = 100; i > 0; i--) {
            final BlockPos pos = PosHelper.getRandomPosAroundPlayer(startPos, 10, 50, 4);
            if (!(level.m_8055_(pos).m_204336_(BlockTags.f_144282_) || level.m_8055_(pos).m_204336_(BlockTags.f_144283_)) || !level.m_8055_(pos.m_7494_()).m_60713_(Blocks.f_50016_) || !level.m_8055_(pos.m_7494_().m_7494_()).m_60713_(Blocks.f_50016_) || !level.m_8055_(pos.m_7494_().m_7494_().m_7494_()).m_60713_(Blocks.f_50016_))
                continue;
            return pos.m_7494_();
        }
        return null;
    }
}

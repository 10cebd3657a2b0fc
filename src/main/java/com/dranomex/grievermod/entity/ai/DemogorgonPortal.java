/*
 * Teleports the monster next to a wall beside the static DemogorgonMonster.lastTarget and holds it
 * in the DIGGING pose for a fixed number of ticks. start finds or builds the wall, places and
 * orients the monster, and syncs the started flag and particle direction to clients. tick must be
 * called every server tick: it counts ti up to duration and then calls stop, which undoes start's
 * pose and m_21557_ change and syncs again.
 */
package com.dranomex.grievermod.entity.ai;

import com.dranomex.grievermod.entity.DemogorgonMonster;
import com.dranomex.grievermod.helpers.PosHelper;
import com.dranomex.grievermod.registry.SoundRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import oshi.util.tuples.Pair;

public class DemogorgonPortal {
    private final DemogorgonMonster monster;
    /**
     * Synced-data key registered against DemogorgonMonster with a Boolean serializer, created once
     * when the class loads.
     */
    public static final EntityDataAccessor<Boolean> IS_START = SynchedEntityData.m_135353_(DemogorgonMonster.class, EntityDataSerializers.f_135035_);
    private int ti = 0;
    private int duration = 150;
    private boolean isStart = false;
    private boolean firstTick = false;
    private boolean lastTick = false;

    public DemogorgonPortal(DemogorgonMonster monster) {
        this.monster = monster;
    }

    public void clietnTick() {
        if (!isStart) return;

    }
    public void tick() {
        if (!isStart) return;
        // ti is compared before it is incremented, so with duration 150 stop runs on the 151st
        // tick after start; ti is then zeroed for the next run.
        if (ti++ >= this.duration) {
            stop();
            ti = 0;
        }
    }

    public void start() {
        // Without a remembered target there is nothing to anchor the portal to, so start leaves
        // every flag unchanged.
        if (DemogorgonMonster.lastTarget == null) return;
        Pair<BlockPos, Direction> pair = WallFinder.find(DemogorgonMonster.lastTarget.m_20097_(), monster.f_19853_);
        // When WallFinder returns null, a random nearby floor spot is used instead and nine
        // Blocks.f_220855_ blocks are placed around it.
        if (pair == null) {
            BlockPos pos = getRandomPos(DemogorgonMonster.lastTarget);
            // If all 100 attempts in getRandomPos fail, start returns without placing blocks or
            // moving the monster.
            if (pos == null) return;
            // No wall nearby: build a 3x3 wall around the chosen position
            DemogorgonMonster.lastTarget.f_19853_.m_46597_(pos, Blocks.f_220855_.m_49966_());
            DemogorgonMonster.lastTarget.f_19853_.m_46597_(pos.m_7494_(), Blocks.f_220855_.m_49966_());
            DemogorgonMonster.lastTarget.f_19853_.m_46597_(pos.m_6630_(2), Blocks.f_220855_.m_49966_());
            DemogorgonMonster.lastTarget.f_19853_.m_46597_(pos.m_122012_(), Blocks.f_220855_.m_49966_());
            DemogorgonMonster.lastTarget.f_19853_.m_46597_(pos.m_122012_().m_7494_(), Blocks.f_220855_.m_49966_());
            DemogorgonMonster.lastTarget.f_19853_.m_46597_(pos.m_122012_().m_6630_(2), Blocks.f_220855_.m_49966_());
            DemogorgonMonster.lastTarget.f_19853_.m_46597_(pos.m_122019_(), Blocks.f_220855_.m_49966_());
            DemogorgonMonster.lastTarget.f_19853_.m_46597_(pos.m_122019_().m_7494_(), Blocks.f_220855_.m_49966_());
            DemogorgonMonster.lastTarget.f_19853_.m_46597_(pos.m_122019_().m_6630_(2), Blocks.f_220855_.m_49966_());
            // A built wall has no found facing, so WEST is used as a fixed direction for placing
            // the monster and for particles.
            pair = new Pair<>(pos, Direction.WEST);
        }
        Direction direction = pair.getB();
        BlockPos blockPos = new BlockPos(pair.getA().m_123341_(), pair.getA().m_123342_(), pair.getA().m_123343_());
        Vec3 pos = new Vec3(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_());
        // The block corner is shifted by (0.5, 1, 0.5), then moved 1.3 along the wall direction
        // and 1 along DOWN before the monster is placed there.
        pos = pos.m_82520_(0.5, 1, 0.5);
        pos = pos.m_231075_(direction, 1.3);
        pos = pos.m_231075_(Direction.DOWN, 1);
        // The direction's m_122435_ value is used for this placement call and again for both
        // rotation calls below, so the monster faces the same way the offset was applied.
        this.monster.m_7678_(pos.f_82479_, pos.f_82480_, pos.f_82481_, direction.m_122435_(), 45);
        this.monster.m_21557_(true);
        this.monster.m_5616_(direction.m_122435_());
        this.monster.m_5618_(direction.m_122435_());
        this.monster.m_20124_(Pose.DIGGING);

        this.isStart = true;

        this.monster.syncClientPortalIsStart();
        this.monster.directionParticle = direction;
        this.monster.syncClientDirectionParticle();
        this.firstTick = true;
        this.monster.m_5496_(SoundRegistry.PORTAL_CRAWL.get(), 10, 1);

    }
    /**
     * stop may run while the pose has already been changed elsewhere, so STANDING is set only if
     * the pose is still DIGGING.
     */
    public void stop() {
        this.monster.m_21557_(false);
        if (this.monster.m_217003_(Pose.DIGGING)) {
            this.monster.m_20124_(Pose.STANDING);
        }
        this.isStart = false;

        this.monster.syncClientPortalIsStart();
    }
    public static BlockPos getRandomPos(ServerPlayer player) {
        BlockPos startPos = player.m_20097_();
        Level level = player.f_19853_;
        // At most 100 random candidates from PosHelper are tried; each must have a block state in
        // one of the two BlockTags and pass WallFinder.isAirSpaceAt.
        for (int i = 100; i > 0; i--) {
            BlockPos pos = PosHelper.getRandomPosAroundPlayer(startPos, 6, 15, 4);
            if ((level.m_8055_(pos).m_204336_(BlockTags.f_144282_) ||level.m_8055_(pos).m_204336_(BlockTags.f_144283_)) && WallFinder.isAirSpaceAt(pos, level)) {
                // The returned spot is m_7494_ of the accepted candidate, not the candidate
                // itself, and start builds its wall from that returned spot.
                return pos.m_7494_();
            }
        }
        return null;
    }

    public boolean isStart() {
        return isStart;
    }
}

// Stand-in for Minecraft's MoveToTargetSink: walks the mob's navigation to its walk target.
package net.minecraft.world.entity.ai.behavior;

import com.google.common.collect.ImmutableMap;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.minecraft.world.entity.ai.memory.WalkTarget;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

public class MoveToTargetSink extends Behavior<Mob> {
    public MoveToTargetSink() {
        super(ImmutableMap.of(MemoryModuleType.f_26326_, MemoryStatus.REGISTERED, MemoryModuleType.f_26377_, MemoryStatus.VALUE_ABSENT,
                MemoryModuleType.f_26370_, MemoryStatus.VALUE_PRESENT), 150, 250);
    }

    @SuppressWarnings("unchecked")
    private static WalkTarget walkTarget(Mob mob) {
        return (WalkTarget) mob.m_6274_().m_21952_(MemoryModuleType.f_26370_).orElse(null);
    }

    /**
     * Minecraft measures this as the Manhattan distance between block positions, with no
     * half-block allowance.
     */
    private static boolean reached(Mob mob, WalkTarget target) {
        Vec3 to = target.m_26420_().m_7024_();
        double dx = to.f_82479_ - mob.m_20185_(), dz = to.f_82481_ - mob.m_20189_();
        return Math.sqrt(dx * dx + dz * dz) <= target.m_26422_() + 0.5;
    }

    /**
     * Unlike this stub, Minecraft computes the path here and records when the walk target became
     * unreachable; this stub never writes that memory.
     */
    protected boolean m_6114_(ServerLevel level, Mob mob) {
        if (!reached(mob, walkTarget(mob))) return true;
        mob.m_6274_().m_21936_(MemoryModuleType.f_26370_);
        return false;
    }

    protected void m_6735_(ServerLevel level, Mob mob, long gameTime) {
        WalkTarget target = walkTarget(mob);
        Path path = mob.m_21573_().m_7864_(target.m_26420_().m_6675_(), target.m_26422_());
        mob.m_6274_().m_21879_(MemoryModuleType.f_26377_, path);
        mob.m_21573_().m_26536_(path, target.m_26421_());
    }

    protected boolean m_6737_(ServerLevel level, Mob mob, long gameTime) {
        WalkTarget target = walkTarget(mob);
        return target != null && !reached(mob, target) && !mob.m_21573_().m_26571_();
    }

    /**
     * A target that moved more than two blocks from the path's end gets a new path.
     */
    protected void m_6725_(ServerLevel level, Mob mob, long gameTime) {
        WalkTarget target = walkTarget(mob);
        Path path = mob.m_21573_().m_26570_();
        if (path.m_77406_().m_123331_(target.m_26420_().m_6675_()) > 4) m_6735_(level, mob, gameTime);
    }

    protected void m_6732_(ServerLevel level, Mob mob, long gameTime) {
        WalkTarget target = walkTarget(mob);
        if (target != null && reached(mob, target)) mob.m_6274_().m_21936_(MemoryModuleType.f_26370_);
        mob.m_6274_().m_21936_(MemoryModuleType.f_26377_);
        mob.m_21573_().m_26573_();
    }
}

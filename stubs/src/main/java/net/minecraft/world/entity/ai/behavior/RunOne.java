// Stand-in for Minecraft's RunOne: starts one of its behaviours, drawn by weight, and runs while it does.
package net.minecraft.world.entity.ai.behavior;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;

public class RunOne<E extends LivingEntity> extends Behavior<E> {
    private final List<Pair<Behavior<? super E>, Integer>> behaviors;

    public RunOne(Map<MemoryModuleType<?>, MemoryStatus> entryCondition, List<Pair<Behavior<? super E>, Integer>> behaviors) {
        super(entryCondition);
        this.behaviors = behaviors;
    }

    protected void m_6735_(ServerLevel level, E owner, long gameTime) {
        List<Pair<Behavior<? super E>, Integer>> left = new ArrayList<>(behaviors);
        while (!left.isEmpty()) {
            int roll = owner.m_217043_().m_188503_(left.stream().mapToInt(Pair::getSecond).sum());
            Pair<Behavior<? super E>, Integer> picked = left.get(0);
            for (Pair<Behavior<? super E>, Integer> pair : left) {
                picked = pair;
                if ((roll -= pair.getSecond()) < 0) break;
            }
            if (picked.getFirst().m_22554_(level, owner, gameTime)) return;
            left.remove(picked);
        }
    }

    protected boolean m_6737_(ServerLevel level, E owner, long gameTime) {
        return behaviors.stream().anyMatch(p -> p.getFirst().m_22536_() == Status.RUNNING);
    }

    protected boolean m_7773_(long gameTime) {
        return false;
    }

    protected void m_6725_(ServerLevel level, E owner, long gameTime) {
        behaviors.stream().map(Pair::getFirst).filter(b -> b.m_22536_() == Status.RUNNING).forEach(b -> b.m_22558_(level, owner, gameTime));
    }

    protected void m_6732_(ServerLevel level, E owner, long gameTime) {
        behaviors.stream().map(Pair::getFirst).filter(b -> b.m_22536_() == Status.RUNNING).forEach(b -> b.m_22562_(level, owner, gameTime));
    }
}

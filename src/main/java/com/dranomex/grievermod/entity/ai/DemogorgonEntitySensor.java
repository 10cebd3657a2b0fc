package com.dranomex.grievermod.entity.ai;

import com.google.common.collect.ImmutableSet;
import com.dranomex.grievermod.entity.DemogorgonMonster;

import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.NearestVisibleLivingEntities;
import net.minecraft.world.entity.ai.sensing.Sensor;
import net.minecraft.world.entity.player.Player;

/**
 * Lists the living entities within 16 blocks, nearest first, and which of them the monster sees,
 * for the behaviours that look and hit. Then picks the entity the monster would attack first: of
 * those that canTargetEntity accepts, players come before everything else, and the nearest wins.
 */
public class DemogorgonEntitySensor extends Sensor<DemogorgonMonster> {
    private static final double RANGE = 16.0;

    @Override
    public Set<MemoryModuleType<?>> m_7163_() {
        return ImmutableSet.of(MemoryModuleType.f_148204_, MemoryModuleType.f_148205_, MemoryModuleType.f_148194_);
    }

    @Override
    protected void m_5578_(ServerLevel level, DemogorgonMonster monster) {
        // The monster's own box is inside the search box, so it is left out by hand.
        List<LivingEntity> nearby = level.m_45976_(LivingEntity.class, monster.m_20191_().m_82400_(RANGE)).stream()
                .filter(entity -> entity != monster && entity.m_6084_())
                .sorted(Comparator.comparingDouble(entity -> entity.m_20270_(monster))).toList();
        monster.m_6274_().m_21879_(MemoryModuleType.f_148204_, nearby);
        monster.m_6274_().m_21879_(MemoryModuleType.f_148205_, new NearestVisibleLivingEntities(monster, nearby));
        Optional<LivingEntity> nearest = nearby.stream()
                .filter(monster::canTargetEntity)
                .min(Comparator.comparing((LivingEntity entity) -> !(entity instanceof Player)).thenComparingDouble(entity -> entity.m_20270_(monster)));
        if (nearest.isPresent()) {
            monster.m_6274_().m_21879_(MemoryModuleType.f_148194_, nearest.get());
        } else {
            monster.m_6274_().m_21936_(MemoryModuleType.f_148194_);
        }
    }
}

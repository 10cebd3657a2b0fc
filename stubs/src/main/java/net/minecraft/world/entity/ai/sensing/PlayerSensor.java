// Stand-in for Minecraft's PlayerSensor: the nearest visible player within 16 blocks, and the
// nearest one that may be attacked.
package net.minecraft.world.entity.ai.sensing;

import java.util.Comparator;
import java.util.List;
import java.util.Set;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.player.Player;

public class PlayerSensor extends Sensor<LivingEntity> {
    /**
     * Minecraft also declares and fills a sorted list of nearby players; this stub keeps only
     * these two memories.
     */
    public Set<MemoryModuleType<?>> m_7163_() {
        return Set.of(MemoryModuleType.f_26368_, MemoryModuleType.f_148206_);
    }

    protected void m_5578_(ServerLevel level, LivingEntity entity) {
        List<Player> visible = level.m_6907_().stream().filter(p -> p.m_20270_(entity) < 16 && entity.m_142582_(p))
                .sorted(Comparator.comparingDouble(p -> p.m_20270_(entity))).map(p -> (Player) p).toList();
        entity.m_6274_().m_21879_(MemoryModuleType.f_26368_, visible.isEmpty() ? null : visible.get(0));
        entity.m_6274_().m_21879_(MemoryModuleType.f_148206_, visible.stream().filter(EntitySelector.f_20406_).findFirst().orElse(null));
    }
}

// Stand-in for Minecraft's NearestVisibleLivingEntities: entities near the owner, in order, of which
// those in its line of sight count as visible.
package net.minecraft.world.entity.ai.memory;

import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;

public class NearestVisibleLivingEntities {
    private final LivingEntity owner;
    private final List<LivingEntity> entities;

    public NearestVisibleLivingEntities(LivingEntity owner, List<LivingEntity> entities) {
        this.owner = owner;
        this.entities = entities;
    }

    public Optional<LivingEntity> m_186116_(Predicate<LivingEntity> predicate) {
        return entities.stream().filter(e -> predicate.test(e) && owner.m_142582_(e)).findFirst();
    }

    public boolean m_186107_(LivingEntity entity) {
        return entities.contains(entity) && owner.m_142582_(entity);
    }
}

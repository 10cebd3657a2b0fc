// Stand-in for Minecraft's EntityTracker: follows an entity, at its eyes or its feet.
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public class EntityTracker implements PositionTracker {
    private final Entity entity;
    private final boolean trackEyeHeight;

    public EntityTracker(Entity entity, boolean trackEyeHeight) {
        this.entity = entity;
        this.trackEyeHeight = trackEyeHeight;
    }

    public Entity m_147481_() {
        return entity;
    }

    public Vec3 m_7024_() {
        return trackEyeHeight ? entity.m_146892_() : entity.m_20182_();
    }

    public BlockPos m_6675_() {
        return entity.m_20183_();
    }

    /**
     * Minecraft instead looks the entity up in the viewer's nearest-visible-entities memory, and
     * counts non-living entities as visible.
     */
    public boolean m_6826_(LivingEntity viewer) {
        return entity.m_6084_() && viewer.m_142582_(entity);
    }
}

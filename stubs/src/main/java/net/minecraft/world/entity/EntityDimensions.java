// Stand-in for Minecraft's EntityDimensions: width and height of an entity's box.
package net.minecraft.world.entity;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public record EntityDimensions(float width, float height) {
    public static EntityDimensions m_20398_(float width, float height) {
        return new EntityDimensions(width, height);
    }

    public AABB m_20393_(Vec3 pos) {
        return new AABB(pos.f_82479_ - width / 2, pos.f_82480_, pos.f_82481_ - width / 2, pos.f_82479_ + width / 2, pos.f_82480_ + height, pos.f_82481_ + width / 2);
    }
}

// Stand-in for Minecraft's ForceUnmount; nothing rides anything here, so it never starts.
package net.minecraft.world.entity.ai.behavior.warden;

import com.google.common.collect.ImmutableMap;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.behavior.Behavior;

public class ForceUnmount extends Behavior<LivingEntity> {
    public ForceUnmount() {
        super(ImmutableMap.of());
    }

    protected boolean m_6114_(ServerLevel level, LivingEntity entity) {
        return false;
    }
}

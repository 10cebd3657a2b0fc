// Stand-in for Minecraft's DoNothing: rests for its duration.
package net.minecraft.world.entity.ai.behavior;

import com.google.common.collect.ImmutableMap;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

public class DoNothing extends Behavior<LivingEntity> {
    public DoNothing(int minDuration, int maxDuration) {
        super(ImmutableMap.of(), minDuration, maxDuration);
    }

    protected boolean m_6737_(ServerLevel level, LivingEntity entity, long gameTime) {
        return true;
    }
}

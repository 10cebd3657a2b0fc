// Stand-in for Minecraft's GoToTargetLocation: walks to the position a memory holds.
package net.minecraft.world.entity.ai.behavior;

import com.google.common.collect.ImmutableMap;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.minecraft.world.entity.ai.memory.WalkTarget;

public class GoToTargetLocation extends Behavior<Mob> {
    private final MemoryModuleType<BlockPos> locationMemory;
    private final int closeEnoughDist;
    private final float speedModifier;

    public GoToTargetLocation(MemoryModuleType<BlockPos> locationMemory, int closeEnoughDist, float speedModifier) {
        super(ImmutableMap.of(locationMemory, MemoryStatus.VALUE_PRESENT, MemoryModuleType.f_26370_, MemoryStatus.VALUE_ABSENT));
        this.locationMemory = locationMemory;
        this.closeEnoughDist = closeEnoughDist;
        this.speedModifier = speedModifier;
    }

    /**
     * Minecraft walks only when farther than the close-enough distance, heads to a random block
     * beside the position, and sets a look target too.
     */
    @SuppressWarnings("unchecked")
    protected void m_6735_(ServerLevel level, Mob mob, long gameTime) {
        BlockPos pos = (BlockPos) mob.m_6274_().m_21952_(locationMemory).get();
        mob.m_6274_().m_21879_(MemoryModuleType.f_26370_, new WalkTarget(new BlockPosTracker(pos), speedModifier, closeEnoughDist));
    }
}

// Stand-in for Minecraft's WalkTarget: where to walk, how fast and how close is close enough.
package net.minecraft.world.entity.ai.memory;

import net.minecraft.world.entity.ai.behavior.BlockPosTracker;
import net.minecraft.world.entity.ai.behavior.PositionTracker;
import net.minecraft.world.phys.Vec3;

public class WalkTarget {
    private final PositionTracker target;
    private final float speedModifier;
    private final int closeEnoughDist;

    public WalkTarget(PositionTracker target, float speedModifier, int closeEnoughDist) {
        this.target = target;
        this.speedModifier = speedModifier;
        this.closeEnoughDist = closeEnoughDist;
    }

    /**
     * Minecraft rounds the vector to its block first, tracking the block's centre rather than this
     * exact point.
     */
    public WalkTarget(Vec3 target, float speedModifier, int closeEnoughDist) {
        this(new BlockPosTracker(target), speedModifier, closeEnoughDist);
    }

    public PositionTracker m_26420_() {
        return target;
    }

    public float m_26421_() {
        return speedModifier;
    }

    public int m_26422_() {
        return closeEnoughDist;
    }
}

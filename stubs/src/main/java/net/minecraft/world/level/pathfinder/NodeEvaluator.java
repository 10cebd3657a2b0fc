// Stand-in for Minecraft's NodeEvaluator: makes the node for a block, typed and costed for the mob.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;

public abstract class NodeEvaluator {
    protected boolean canPassDoors;

    public void m_77351_(boolean canPassDoors) {
        this.canPassDoors = canPassDoors;
    }

    public Node getNode(Mob mob, int x, int y, int z) {
        Node node = new Node(x, y, z);
        node.f_77282_ = mob.f_19853_.m_8055_(new BlockPos(x, y, z)).blocksMotion() ? BlockPathTypes.BLOCKED : BlockPathTypes.WALKABLE;
        node.f_77281_ = mob.m_21439_(node.f_77282_);
        return node;
    }
}

// Stand-in for Minecraft's PathFinder: no search, just the straight line of blocks to the target,
// each node costed with m_214208_ plus its malus, cut short before a blocked node.
package net.minecraft.world.level.pathfinder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;

public class PathFinder {
    private final NodeEvaluator nodeEvaluator;
    private final int maxVisitedNodes;

    public PathFinder(NodeEvaluator nodeEvaluator, int maxVisitedNodes) {
        this.nodeEvaluator = nodeEvaluator;
        this.maxVisitedNodes = maxVisitedNodes;
    }

    protected float m_214208_(Node from, Node to) {
        return from.m_230613_(to);
    }

    public Path findPath(Mob mob, BlockPos target) {
        BlockPos start = mob.m_20183_();
        int dx = target.m_123341_() - start.m_123341_(), dy = target.m_123342_() - start.m_123342_(), dz = target.m_123343_() - start.m_123343_();
        // Here maxVisitedNodes caps the line's length; in Minecraft it bounds how many nodes the
        // search visits.
        int steps = Math.min(Math.max(Math.abs(dx), Math.max(Math.abs(dy), Math.abs(dz))), maxVisitedNodes);
        List<Node> nodes = new ArrayList<>();
        for (int i = 0; i <= steps; i++) {
            double t = steps == 0 ? 0 : (double) i / steps;
            Node node = nodeEvaluator.getNode(mob, (int) Math.round(start.m_123341_() + dx * t), (int) Math.round(start.m_123342_() + dy * t), (int) Math.round(start.m_123343_() + dz * t));
            if (node.f_77281_ < 0) break;
            if (!nodes.isEmpty()) node.f_77275_ = nodes.get(nodes.size() - 1).f_77275_ + m_214208_(nodes.get(nodes.size() - 1), node) + node.f_77281_;
            nodes.add(node);
        }
        return new Path(nodes, target);
    }
}

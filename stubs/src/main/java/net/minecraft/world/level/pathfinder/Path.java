// Stand-in for Minecraft's Path: nodes to walk, and the index of the next one.
package net.minecraft.world.level.pathfinder;

import java.util.List;

import net.minecraft.core.BlockPos;

public class Path {
    private final List<Node> nodes;
    private final BlockPos target;
    private int nextNodeIndex;

    public Path(List<Node> nodes, BlockPos target) {
        this.nodes = nodes;
        this.target = target;
    }

    public void m_77374_() {
        nextNodeIndex++;
    }

    public boolean m_77392_() {
        return nextNodeIndex >= nodes.size();
    }

    public Node m_77401_() {
        return nodes.get(nextNodeIndex);
    }

    public BlockPos m_77406_() {
        return target;
    }
}

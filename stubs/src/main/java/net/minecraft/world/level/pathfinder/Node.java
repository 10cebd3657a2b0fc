// Stand-in for Minecraft's path Node: a block on a path with the cost of reaching it.
package net.minecraft.world.level.pathfinder;

public class Node {
    public final int f_77271_;
    public final int f_77272_;
    public final int f_77273_;
    public float f_77275_;
    public float f_77281_;
    public BlockPathTypes f_77282_ = BlockPathTypes.WALKABLE;

    public Node(int x, int y, int z) {
        this.f_77271_ = x;
        this.f_77272_ = y;
        this.f_77273_ = z;
    }

    public float m_230613_(Node to) {
        float dx = to.f_77271_ - f_77271_, dy = to.f_77272_ - f_77272_, dz = to.f_77273_ - f_77273_;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }
}

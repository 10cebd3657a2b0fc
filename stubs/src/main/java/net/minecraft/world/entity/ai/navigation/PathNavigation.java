// Stand-in for Minecraft's PathNavigation: follows a path from the mob's own PathFinder, handing
// the next node to the move control each tick.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.level.pathfinder.NodeEvaluator;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.level.pathfinder.PathFinder;

public abstract class PathNavigation {
    protected final Mob f_26494_;
    protected final Level f_26495_;
    protected NodeEvaluator f_26508_;
    private final PathFinder pathFinder;
    private Path path;
    private double speedModifier;
    private boolean canFloat;

    public PathNavigation(Mob mob, Level level) {
        this.f_26494_ = mob;
        this.f_26495_ = level;
        // Minecraft sizes this from the follow-range attribute, sixteen nodes per block of range,
        // not a fixed 64.
        this.pathFinder = m_5532_(64);
    }

    protected abstract PathFinder m_5532_(int maxVisitedNodes);

    public void m_7008_(boolean canFloat) {
        this.canFloat = canFloat;
    }

    /**
     * This stub ignores the accuracy; Minecraft accepts a path ending within that many blocks of
     * the target.
     */
    public Path m_7864_(BlockPos target, int accuracy) {
        return pathFinder.findPath(f_26494_, target);
    }

    public boolean m_26536_(Path path, double speedModifier) {
        this.path = path;
        this.speedModifier = speedModifier;
        return path != null;
    }

    public Path m_26570_() {
        return path;
    }

    public boolean m_26571_() {
        return path == null || path.m_77392_();
    }

    public void m_26573_() {
        path = null;
    }

    public void m_7638_() {
        if (m_26571_()) return;
        m_6804_();
        if (m_26571_()) return;
        Node next = path.m_77401_();
        f_26494_.m_21566_().m_6849_(next.f_77271_ + 0.5, next.f_77272_, next.f_77273_ + 0.5, speedModifier);
    }

    /**
     * Moves on to the next node once the mob stands within half a block of this one.
     */
    protected void m_6804_() {
        Node next = path.m_77401_();
        double dx = next.f_77271_ + 0.5 - f_26494_.m_20185_(), dz = next.f_77273_ + 0.5 - f_26494_.m_20189_();
        if (dx * dx + dz * dz < 0.25) path.m_77374_();
    }
}

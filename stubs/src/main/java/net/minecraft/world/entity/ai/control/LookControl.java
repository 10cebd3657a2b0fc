// Stand-in for Minecraft's LookControl: turns the mob's head toward what it is told to look at.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class LookControl {
    private final Mob mob;
    private Vec3 wanted;

    public LookControl(Mob mob) {
        this.mob = mob;
    }

    /**
     * This stub ignores both turn limits; Minecraft turns the head at most that many degrees per
     * tick.
     */
    public void m_24960_(Entity entity, float maxYRot, float maxXRot) {
        m_24964_(entity.m_146892_());
    }

    public void m_24964_(Vec3 wanted) {
        this.wanted = wanted;
    }

    public void m_8128_() {
        if (wanted == null) return;
        Vec3 to = wanted.m_82546_(mob.m_146892_());
        mob.m_5616_((float) (Math.atan2(to.f_82481_, to.f_82479_) * 180 / Math.PI) - 90);
        mob.m_146926_((float) -(Math.atan2(to.f_82480_, Math.sqrt(to.f_82479_ * to.f_82479_ + to.f_82481_ * to.f_82481_)) * 180 / Math.PI));
        wanted = null;
    }

    public static float rotateTowards(float from, float to, float maxDelta) {
        float delta = ((to - from) % 360 + 540) % 360 - 180;
        return from + Math.max(-maxDelta, Math.min(maxDelta, delta));
    }
}

// Stand-in for Minecraft's MoveControl: walks the mob straight toward a wanted position at its
// movement speed times the speed modifier, blocks per tick, along the ground, turning to face where
// it walks; a mob that cannot move does not turn.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class MoveControl {
    private final Mob mob;
    private Vec3 wanted;
    private double speedModifier;

    public MoveControl(Mob mob) {
        this.mob = mob;
    }

    public void m_6849_(double x, double y, double z, double speedModifier) {
        this.wanted = new Vec3(x, y, z);
        this.speedModifier = speedModifier;
    }

    public void m_8126_() {
        if (wanted == null) return;
        Vec3 to = new Vec3(wanted.f_82479_ - mob.m_20185_(), 0, wanted.f_82481_ - mob.m_20189_());
        double step = mob.m_21133_(Attributes.f_22279_) * speedModifier;
        if (to.m_82553_() < 1.0E-4 || step <= 0) {
            wanted = null;
            return;
        }
        if (to.m_82553_() <= step) {
            mob.m_6034_(wanted.f_82479_, mob.m_20186_(), wanted.f_82481_);
            wanted = null;
        } else {
            Vec3 move = to.m_82541_().m_82490_(step);
            mob.m_6034_(mob.m_20185_() + move.f_82479_, mob.m_20186_(), mob.m_20189_() + move.f_82481_);
        }
        float yaw = (float) (Math.atan2(to.f_82481_, to.f_82479_) * 180 / Math.PI) - 90;
        mob.m_146922_(yaw);
        mob.m_5618_(yaw);
    }
}

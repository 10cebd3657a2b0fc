/*
 * Vector helpers for entities: a view-cone check, an entity's mid-height point, rotation about an
 * axis, and axis-aligned boxes around a point.
 */
package com.dranomex.grievermod.helpers;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class VecHelper {
    public static final Vec3 ONE = new Vec3(1.0D, 1.0D, 1.0D);

    /**
     * Both vectors are normalised, so their dot product is the cosine of the angle between the
     * look and the direction to the entity. The threshold 1 − accuracy/distance loosens as
     * accuracy grows or the entity comes closer; accuracy 1 at distance 10 needs a dot above 0.9,
     * about 26 degrees. m_142582_ is called only when the cone test passes.
     */
    public static boolean inSightEntity(Player player, Entity e, float accuracy)
    {
        Vec3 look = player.m_20252_(1f).m_82541_();
        Vec3 toEntity = new Vec3(e.m_20185_() - player.m_20185_(),
                e.m_20188_() - player.m_20188_(), e.m_20189_() - player.m_20189_());
        double distance = toEntity.m_82553_();
        toEntity = toEntity.m_82541_();
        double dot = look.m_82526_(toEntity);

        return dot > (1.0d- (accuracy / distance)) && player.m_142582_(e);
    }

    public static Vec3 fromEntityCenter(Entity e)
    {
        // Half of m_20206_ is added to the entity's y. The division is done in float, then widened
        // to double.
        return new Vec3(e.m_20185_(), e.m_20186_() + (double)(e.m_20206_() / 2.0F), e.m_20189_());
    }

    /**
     * Rodrigues' rotation: v·cosθ plus (axis × v)·sinθ plus axis·(axis·v)(1 − cosθ). The axis is
     * normalised first, so its length does not matter. Rotating (1, 0, 0) by π/2 about (0, 1, 0)
     * gives about (0, 0, −1).
     */
    public static Vec3 rotate(Vec3 v, double theta, Vec3 axis)
    {
        // A theta equal to zero under Mth's test returns the same v instance, unchanged.
        if(Mth.m_14082_(theta, 0.0D)) {
            return v;
        } else {
            axis = axis.m_82541_();
            // theta is narrowed to float for the trig calls.
            float cosTheta = Mth.m_14089_((float)theta);
            Vec3 first = v.m_82490_(cosTheta);
            Vec3 second = axis.m_82537_(v).m_82490_(Mth.m_14031_((float)theta));
            Vec3 third = axis.m_82490_(axis.m_82526_(v) * (1.0F - cosTheta));
            double newX = first.f_82479_ + second.f_82479_ + third.f_82479_;
            double newY = first.f_82480_ + second.f_82480_ + third.f_82480_;
            double newZ = first.f_82481_ + second.f_82481_ + third.f_82481_;
            return new Vec3(newX, newY, newZ);
        }
    }

    public static AABB boxForRange(Vec3 v, double range)
    {
        return boxForRange(v, range, range, range);
    }

    /**
     * Each range is a half-extent: v = (0, 64, 0) with range 3 gives the box from (−3, 61, −3) to
     * (3, 67, 3).
     */
    public static AABB boxForRange(Vec3 v, double rangeX, double rangeY, double rangeZ) {
        return new AABB(
                v.f_82479_ - rangeX,
                v.f_82480_ - rangeY,
                v.f_82481_ - rangeZ,
                v.f_82479_ + rangeX,
                v.f_82480_ + rangeY,
                v.f_82481_ + rangeZ
        );
    }
}

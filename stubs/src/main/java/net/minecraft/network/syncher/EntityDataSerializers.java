// Stand-in for Minecraft's EntityDataSerializers.
package net.minecraft.network.syncher;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.Pose;

/**
 * Empty markers; Minecraft's serializers write and read network bytes.
 */
public class EntityDataSerializers {
    public static final EntityDataSerializer<Byte> f_135027_ = new EntityDataSerializer<>();
    public static final EntityDataSerializer<Integer> f_135028_ = new EntityDataSerializer<>();
    public static final EntityDataSerializer<Boolean> f_135035_ = new EntityDataSerializer<>();
    public static final EntityDataSerializer<Direction> f_135040_ = new EntityDataSerializer<>();
    public static final EntityDataSerializer<Pose> f_135043_ = new EntityDataSerializer<>();
}

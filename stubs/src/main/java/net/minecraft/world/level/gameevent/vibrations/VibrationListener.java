// Stand-in for Minecraft's VibrationListener: its range and pending vibration, and their codec. The
// host sends no game events, so nothing ever travels to it.
package net.minecraft.world.level.gameevent.vibrations;

import com.mojang.serialization.Codec;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.gameevent.GameEventListener;
import net.minecraft.world.level.gameevent.PositionSource;

public class VibrationListener implements GameEventListener {
    private final int range;
    private final float receivingDistance;
    private int travelTimeInTicks;

    /**
     * Source, config and event are ignored; Minecraft's listener keeps them.
     */
    public VibrationListener(PositionSource source, int range, VibrationListenerConfig config, @Nullable ReceivingEvent event, float receivingDistance, int travelTimeInTicks) {
        this.range = range;
        this.receivingDistance = receivingDistance;
        this.travelTimeInTicks = travelTimeInTicks;
    }

    public static Codec<VibrationListener> m_223781_(VibrationListenerConfig config) {
        return Codec.<VibrationListener, CompoundTag>of(listener -> {
            CompoundTag tag = new CompoundTag();
            tag.m_128405_("range", listener.range);
            tag.m_128347_("event_distance", listener.receivingDistance);
            tag.m_128405_("event_delay", listener.travelTimeInTicks);
            return tag;
        }, tag -> new VibrationListener(null, tag.m_128451_("range"), config, null, (float) tag.m_128459_("event_distance"), tag.m_128451_("event_delay")));
    }

    /**
     * Only counts down; Minecraft's tick counts while a vibration is pending, then delivers it to
     * the config.
     */
    public void m_157898_(Level level) {
        if (travelTimeInTicks > 0) travelTimeInTicks--;
    }

    public record ReceivingEvent() {
    }

    public interface VibrationListenerConfig {
        boolean m_213641_(ServerLevel level, GameEventListener listener, BlockPos pos, GameEvent event, GameEvent.Context context);

        void m_213991_(ServerLevel level, GameEventListener listener, BlockPos pos, GameEvent event, @Nullable Entity sourceEntity, @Nullable Entity projectileOwner, float distance);
    }
}

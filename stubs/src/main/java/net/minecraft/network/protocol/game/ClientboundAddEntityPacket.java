// Stand-in for Minecraft's ClientboundAddEntityPacket: what the client needs to make its copy.
package net.minecraft.network.protocol.game;

import java.util.UUID;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

/**
 * Lacks Minecraft's entity type, velocity and head yaw.
 */
public record ClientboundAddEntityPacket(int id, UUID uuid, double x, double y, double z, float yRot, float xRot, int data) implements Packet<Object> {
    public ClientboundAddEntityPacket(Entity entity, int data) {
        this(entity.m_19879_(), entity.m_20148_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity.m_146908_(), entity.m_146909_(), data);
    }

    public int m_131509_() {
        return data;
    }
}

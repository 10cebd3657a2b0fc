// Stand-in for Minecraft's Entity: id, position, rotation and box, pose and synched data, sounds,
// pushes, NBT save and load. No physics: a push only moves the entity along the ground.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    /**
     * The only Entity accessor here, so pose takes id 0; Minecraft's Entity defines six before it.
     */
    protected static final EntityDataAccessor<Pose> f_19806_ = SynchedEntityData.m_135353_(Entity.class, EntityDataSerializers.f_135043_);
    private int id = ENTITY_COUNTER.incrementAndGet();
    private UUID uuid = UUID.randomUUID();
    private final EntityType<?> type;
    public Level f_19853_;
    public int f_19797_;
    public float f_19788_;
    public double f_19854_;
    public double f_19855_;
    public double f_19856_;
    protected final SynchedEntityData f_19804_;
    private final RandomSource random = RandomSource.m_216327_();
    private Vec3 position = Vec3.f_82478_;
    private float yRot;
    private float xRot;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private AABB bb;
    private boolean removed;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.f_19853_ = level;
        this.f_19804_ = new SynchedEntityData(this);
        this.f_19804_.m_135372_(f_19806_, Pose.STANDING);
        this.m_8097_();
        this.m_6034_(0, 0, 0);
    }

    protected abstract void m_8097_();

    protected abstract void m_7378_(CompoundTag tag);

    protected abstract void m_7380_(CompoundTag tag);

    public int m_19879_() {
        return id;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public SynchedEntityData m_20088_() {
        return f_19804_;
    }

    public Level m_20193_() {
        return f_19853_;
    }

    public Level m_9236_() {
        return f_19853_;
    }

    public RandomSource m_217043_() {
        return random;
    }

    public double m_20185_() {
        return position.f_82479_;
    }

    public double m_20186_() {
        return position.f_82480_;
    }

    public double m_20189_() {
        return position.f_82481_;
    }

    public Vec3 m_20182_() {
        return position;
    }

    public BlockPos m_20183_() {
        return new BlockPos(m_20185_(), m_20186_(), m_20189_());
    }

    /**
     * The block the entity stands on.
     */
    public BlockPos m_20097_() {
        // Minecraft also drops one block when this spot is air above a fence, wall or gate.
        return new BlockPos(m_20185_(), m_20186_() - 0.2, m_20189_());
    }

    public BlockState m_20075_() {
        return f_19853_.m_8055_(m_20183_());
    }

    public boolean m_20096_() {
        // Worked out from the block below on every call; Minecraft returns a flag set while
        // moving.
        return f_19853_.m_8055_(m_20097_()).blocksMotion();
    }

    public void m_6034_(double x, double y, double z) {
        position = new Vec3(x, y, z);
        bb = m_6972_(m_20089_()).m_20393_(position);
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        f_19854_ = x;
        f_19855_ = y;
        f_19856_ = z;
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public float m_146908_() {
        return yRot;
    }

    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public void m_146926_(float xRot) {
        this.xRot = xRot;
    }

    /**
     * Ignores partialTicks, where Minecraft blends from last tick's rotation; e.g. yRot 90, xRot 0
     * gives about (-1, 0, 0).
     */
    public Vec3 m_20252_(float partialTicks) {
        float pitch = xRot * ((float) Math.PI / 180F);
        float yaw = -yRot * ((float) Math.PI / 180F);
        return new Vec3(Mth.m_14031_(yaw) * Mth.m_14089_(pitch), -Mth.m_14031_(pitch), Mth.m_14089_(yaw) * Mth.m_14089_(pitch));
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    public void m_5997_(double x, double y, double z) {
        deltaMovement = deltaMovement.m_82520_(x, y, z);
    }

    /**
     * Moves by the pending push along the ground, then lets it fade.
     */
    protected void applyDeltaMovement() {
        if (deltaMovement.m_82553_() < 0.003) return;
        m_6034_(m_20185_() + deltaMovement.f_82479_, m_20186_(), m_20189_() + deltaMovement.f_82481_);
        deltaMovement = deltaMovement.m_82490_(0.5);
    }

    public AABB m_20191_() {
        return bb;
    }

    public EntityDimensions m_6972_(Pose pose) {
        return type.m_20680_();
    }

    public float m_20206_() {
        return m_6972_(m_20089_()).height();
    }

    public float m_20192_() {
        return m_20206_() * 0.85F;
    }

    public double m_20188_() {
        return m_20186_() + m_20192_();
    }

    public Vec3 m_146892_() {
        return new Vec3(m_20185_(), m_20188_(), m_20189_());
    }

    public Pose m_20089_() {
        return f_19804_.m_135370_(f_19806_);
    }

    public void m_20124_(Pose pose) {
        f_19804_.m_135381_(f_19806_, pose);
    }

    public boolean m_217003_(Pose pose) {
        return m_20089_() == pose;
    }

    public void m_7350_(EntityDataAccessor<?> key) {
        if (f_19806_.equals(key) && bb != null) m_6034_(m_20185_(), m_20186_(), m_20189_());
    }

    public float m_20270_(Entity other) {
        return (float) position.m_82554_(other.position);
    }

    public boolean m_19950_(Entity other, double distance) {
        return m_20270_(other) < distance;
    }

    public boolean m_216992_(Entity other, double horizontal, double vertical) {
        double dx = other.m_20185_() - m_20185_(), dz = other.m_20189_() - m_20189_();
        return dx * dx + dz * dz < horizontal * horizontal && Math.abs(other.m_20186_() - m_20186_()) < vertical;
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        f_19853_.playSound(this, sound, volume, pitch);
    }

    public boolean m_6084_() {
        return !removed;
    }

    public boolean m_213877_() {
        return removed;
    }

    public void m_146870_() {
        removed = true;
    }

    public boolean m_20147_() {
        // Always false; Minecraft returns a flag set by setInvulnerable.
        return false;
    }

    public boolean m_6673_(DamageSource source) {
        // With m_20147_ false, only a removed entity is invulnerable here.
        return removed || m_20147_() && !source.m_19378_();
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    /**
     * Does nothing; Minecraft sets the entity burning that long.
     */
    public void m_20254_(int seconds) {
    }

    public boolean m_7307_(Entity other) {
        // Always false; Minecraft compares scoreboard teams.
        return false;
    }

    public boolean m_6094_() {
        return false;
    }

    public boolean m_8023_() {
        return false;
    }

    public void m_7822_(byte id) {
    }

    public void m_19970_(LivingEntity attacker, Entity target) {
    }

    public void m_8119_() {
    }

    public Packet<?> m_5654_() {
        return new ClientboundAddEntityPacket(this, 0);
    }

    public void m_141965_(ClientboundAddEntityPacket packet) {
        id = packet.id();
        uuid = packet.uuid();
        m_7678_(packet.x(), packet.y(), packet.z(), packet.yRot(), packet.xRot());
    }

    public CompoundTag m_20240_(CompoundTag tag) {
        // Only X, Y and Z; Minecraft writes a Pos list with Motion, Rotation, UUID and more.
        tag.m_128347_("X", m_20185_());
        tag.m_128347_("Y", m_20186_());
        tag.m_128347_("Z", m_20189_());
        m_7380_(tag);
        return tag;
    }

    public void m_20258_(CompoundTag tag) {
        // Missing keys read as 0; rotation resets to 0 and the UUID is kept, unlike Minecraft.
        m_7678_(tag.m_128459_("X"), tag.m_128459_("Y"), tag.m_128459_("Z"), 0, 0);
        m_7378_(tag);
    }

    public String toString() {
        return type + "#" + id + " at " + position;
    }
}

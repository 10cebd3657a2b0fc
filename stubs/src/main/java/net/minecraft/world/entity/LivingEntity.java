// Stand-in for Minecraft's LivingEntity: brain, attributes, health, hurt and death, effects with
// durations, knockback, line of sight, the item in use, and touching other entities.
package net.minecraft.world.entity;

import com.mojang.serialization.Dynamic;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    protected Brain<?> f_20939_;
    private final Map<Attribute, AttributeInstance> attributes;
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private float health;
    public float f_20885_;
    public float f_20883_;
    public ItemStack f_20935_ = ItemStack.f_41583_;

    @SuppressWarnings("unchecked")
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = DefaultAttributes.m_22297_((EntityType<? extends LivingEntity>) m_6095_()).createInstances();
        this.health = m_21233_();
        this.f_20939_ = m_8075_(new Dynamic<>(NbtOps.f_128958_, new CompoundTag()));
    }

    protected Brain<?> m_8075_(Dynamic<?> dynamic) {
        return Brain.m_21923_(List.of(), List.of()).m_22073_(dynamic);
    }

    @SuppressWarnings("rawtypes")
    public Brain m_6274_() {
        return f_20939_;
    }

    protected void m_8097_() {
    }

    public void m_7380_(CompoundTag tag) {
        // Only health is written in this stub, while Minecraft also saves effects, attributes and
        // more.
        tag.m_128347_("Health", health);
    }

    public void m_7378_(CompoundTag tag) {
        // The stored health is set as is, while Minecraft passes it through setHealth, which
        // clamps it between zero and the maximum.
        if (tag.m_128441_("Health")) health = (float) tag.m_128459_("Health");
    }

    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.get(attribute);
    }

    /**
     * Speed and slowness each multiply movement speed, by 20% up and 15% down per level.
     */
    public double m_21133_(Attribute attribute) {
        AttributeInstance instance = m_21051_(attribute);
        if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
        double value = instance.m_22135_();
        if (attribute == Attributes.f_22279_) {
            value *= Math.max(0, (1 + 0.2 * level(MobEffects.f_19596_)) * (1 - 0.15 * level(MobEffects.f_19597_)));
        }
        return value;
    }

    private int level(MobEffect effect) {
        MobEffectInstance instance = effects.get(effect);
        return instance == null ? 0 : instance.m_19564_() + 1;
    }

    public float m_21223_() {
        return health;
    }

    public void m_21153_(float health) {
        this.health = Math.max(0, Math.min(health, m_21233_()));
    }

    public float m_21233_() {
        return (float) m_21133_(Attributes.f_22276_);
    }

    public boolean m_21224_() {
        return health <= 0;
    }

    public boolean m_6084_() {
        return super.m_6084_() && !m_21224_();
    }

    public boolean m_6094_() {
        return m_6084_();
    }

    public boolean m_6469_(DamageSource source, float amount) {
        if (m_6673_(source) || f_19853_.f_46443_ || m_21224_()) return false;
        m_21153_(health - amount);
        f_19853_.log("damage " + this + ": " + amount + " from " + source + ", health " + health);
        if (m_21224_()) {
            f_19853_.log("death " + this);
            // A non-player is removed as soon as its health reaches zero, while Minecraft first
            // plays a death animation over several ticks.
            if (!(this instanceof Player)) m_146870_();
        }
        return true;
    }

    /**
     * A weaker effect does not replace a stronger one.
     */
    public boolean m_7292_(MobEffectInstance effect) {
        MobEffectInstance old = effects.get(effect.m_19544_());
        if (old != null && old.m_19564_() > effect.m_19564_()) return false;
        effects.put(effect.m_19544_(), effect);
        return true;
    }

    public boolean m_21023_(MobEffect effect) {
        return effects.containsKey(effect);
    }

    public MobEffectInstance m_21124_(MobEffect effect) {
        return effects.get(effect);
    }

    public void m_147240_(double strength, double x, double z) {
        strength *= 1 - m_21133_(Attributes.f_22278_);
        if (strength <= 0) return;
        Vec3 push = new Vec3(x, 0, z).m_82541_().m_82490_(strength);
        // Vertical speed is kept as is, while Minecraft also lifts an entity that is on the
        // ground.
        m_20256_(new Vec3(m_20184_().f_82479_ / 2 - push.f_82479_, m_20184_().f_82480_, m_20184_().f_82481_ / 2 - push.f_82481_));
    }

    /**
     * False when a block with collision stands between the two pairs of eyes.
     */
    public boolean m_142582_(Entity other) {
        if (other.f_19853_ != f_19853_) return false;
        Vec3 from = m_146892_(), to = other.m_146892_();
        int steps = (int) (from.m_82554_(to) * 4);
        for (int i = 1; i < steps; i++) {
            Vec3 point = from.m_82549_(to.m_82546_(from).m_82490_((double) i / steps));
            if (f_19853_.m_8055_(new net.minecraft.core.BlockPos(point.f_82479_, point.f_82480_, point.f_82481_)).blocksMotion()) return false;
        }
        return true;
    }

    public boolean m_6779_(LivingEntity target) {
        return target.m_6084_() && EntitySelector.f_20406_.test(target);
    }

    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    public ItemStack m_21205_() {
        // Always the empty stack here, while Minecraft returns the item held in the main hand.
        return ItemStack.f_41583_;
    }

    public ItemStack m_21211_() {
        return f_20935_;
    }

    public boolean m_6117_() {
        return !f_20935_.m_41619_();
    }

    public void m_5810_() {
        f_20935_ = ItemStack.f_41583_;
    }

    /**
     * Does nothing in this stub, while Minecraft records the entity as the one last hurt.
     */
    public void m_21335_(Entity entity) {
    }

    public void m_5616_(float yHeadRot) {
        f_20885_ = yHeadRot;
    }

    public void m_5618_(float yBodyRot) {
        f_20883_ = yBodyRot;
    }

    public float m_6100_() {
        // A fixed pitch here, while Minecraft randomises it around 1.0.
        return 1.0F;
    }

    public void m_8119_() {
        super.m_8119_();
        m_8107_();
    }

    /**
     * Effects count down, the server runs the AI, pushes move the entity and touched entities are
     * handed to m_7324_.
     */
    public void m_8107_() {
        effects.values().removeIf(effect -> !effect.m_19552_());
        if (f_19853_.f_46443_) return;
        if (!m_21224_()) m_6140_();
        applyDeltaMovement();
        for (Entity other : f_19853_.m_45933_(this, m_20191_())) {
            if (other instanceof LivingEntity) m_7324_(other);
        }
    }

    protected void m_6140_() {
    }

    protected void m_7324_(Entity other) {
    }
}

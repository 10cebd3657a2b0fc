// Stand-in for Minecraft's Mob: target, navigation, move and look controls, path maluses, no-AI
// flag, and the server AI step (custom step, navigation, controls).
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.BlockPathTypes;

public abstract class Mob extends LivingEntity {
    public int f_21364_;
    private final Map<BlockPathTypes, Float> pathfindingMalus = new EnumMap<>(BlockPathTypes.class);
    private final LookControl lookControl = new LookControl(this);
    private final MoveControl moveControl = new MoveControl(this);
    protected final PathNavigation f_21344_;
    // The no-AI flag is synched data, so the client's copy of the mob sees it.
    private static final EntityDataAccessor<Boolean> DATA_NO_AI = SynchedEntityData.m_135353_(Mob.class, EntityDataSerializers.f_135035_);

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.f_21344_ = m_6037_(level);
    }

    protected void m_8097_() {
        super.m_8097_();
        f_19804_.m_135372_(DATA_NO_AI, false);
    }

    public static AttributeSupplier.Builder m_21552_() {
        return new AttributeSupplier.Builder().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_)
                .m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_).m_22268_(Attributes.f_22277_, 16).m_22266_(Attributes.f_22282_);
    }

    protected PathNavigation m_6037_(Level level) {
        return new GroundPathNavigation(this, level);
    }

    public PathNavigation m_21573_() {
        return f_21344_;
    }

    public LookControl m_21563_() {
        return lookControl;
    }

    public MoveControl m_21566_() {
        return moveControl;
    }

    /**
     * Always null in this stub, while Minecraft returns the mob's current target.
     */
    @Nullable
    public LivingEntity m_5448_() {
        return null;
    }

    public void m_21441_(BlockPathTypes type, float malus) {
        pathfindingMalus.put(type, malus);
    }

    public float m_21439_(BlockPathTypes type) {
        return pathfindingMalus.getOrDefault(type, type.m_77124_());
    }

    public boolean m_21525_() {
        return f_19804_.m_135370_(DATA_NO_AI);
    }

    public void m_21557_(boolean noAi) {
        f_19804_.m_135381_(DATA_NO_AI, noAi);
    }

    public boolean m_21532_() {
        return false;
    }

    /**
     * Reach for a melee hit: the squared distance is at most twice the mob's width, squared, plus
     * the target's width.
     */
    public boolean m_217066_(LivingEntity target) {
        double width = m_6972_(m_20089_()).width() * 2;
        double distance = m_20270_(target);
        return distance * distance <= width * width + target.m_6972_(target.m_20089_()).width();
    }

    public void m_21391_(Entity entity, float maxYRotIncrease, float maxXRotIncrease) {
        double dx = entity.m_20185_() - m_20185_(), dz = entity.m_20189_() - m_20189_();
        double dy = entity.m_20188_() - m_20188_();
        float yaw = (float) (Math.atan2(dz, dx) * 180 / Math.PI) - 90;
        float pitch = (float) -(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)) * 180 / Math.PI);
        m_146922_(LookControl.rotateTowards(m_146908_(), yaw, maxYRotIncrease));
        m_146926_(LookControl.rotateTowards(m_146909_(), pitch, maxXRotIncrease));
    }

    /**
     * Only the attack damage attribute is dealt here, while Minecraft also adds enchantment
     * damage, knockback and fire.
     */
    public boolean m_7327_(Entity target) {
        return target.m_6469_(DamageSource.m_19370_(this), (float) m_21133_(Attributes.f_22281_));
    }

    /**
     * Always true here, while Minecraft rejects a spot with liquid or other entities in the mob's
     * box.
     */
    public boolean m_6914_(LevelReader level) {
        return true;
    }

    /**
     * Returns the data unchanged, while Minecraft also adjusts follow range and handedness.
     */
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        return spawnData;
    }

    /**
     * No goal selectors or jump control are ticked here, unlike Minecraft's step.
     */
    protected void m_6140_() {
        if (m_21525_()) return;
        m_8024_();
        f_21344_.m_7638_();
        moveControl.m_8126_();
        lookControl.m_8128_();
        m_8025_();
    }

    protected void m_8024_() {
    }

    protected void m_8025_() {
    }
}

/*
 * Implements a hostile mob that, in the branch of m_8119_ where f_19853_.f_46443_ is false, looks
 * for the nearest ServerPlayer in a config-sized box and starts one scripted scene for it: roar,
 * fake attack, run or portal attack. Config chances and three counters decide which scene starts.
 * The other branch only draws portal effects. Values that other code reads are pushed into synced
 * data entries registered in m_8097_: two flag bytes, the anger level, the attack-type ordinal,
 * the particle direction and DemogorgonPortal.IS_START. Anger is held in an AngerManagement
 * filtered by canTargetEntity and saved with the vibration listener under "anger" and "listener".
 * The static fields lastTarget and portalAngerLevel are shared by every instance.
 */
package com.dranomex.grievermod.entity;

import com.google.common.annotations.VisibleForTesting;
import com.mojang.logging.LogUtils;
import com.mojang.serialization.Dynamic;
import com.dranomex.grievermod.config.Config;
import com.dranomex.grievermod.entity.ai.AttackType;
import com.dranomex.grievermod.entity.ai.CustomGroundPathNavigation;
import com.dranomex.grievermod.entity.ai.DemogorgonAi;
import com.dranomex.grievermod.entity.ai.DemogorgonPortal;
import com.dranomex.grievermod.entity.ai.DemogorgonSonicBoom;
import com.dranomex.grievermod.entity.ai.EntityAttackTarget;
import com.dranomex.grievermod.entity.ai.scenarios.AttackScena;
import com.dranomex.grievermod.entity.ai.scenarios.FalseAttackScena;
import com.dranomex.grievermod.entity.ai.scenarios.PortalAttackScena;
import com.dranomex.grievermod.entity.ai.scenarios.RoarScena;
import com.dranomex.grievermod.entity.ai.scenarios.RunScena;
import com.dranomex.grievermod.helpers.VecHelper;
import com.dranomex.grievermod.registry.SoundRegistry;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.function.BiConsumer;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.protocol.game.DebugPackets;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.GameEventTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.util.Unit;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.IndirectEntityDamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.behavior.StartAttacking;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.warden.AngerLevel;
import net.minecraft.world.entity.monster.warden.AngerManagement;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.DynamicGameEventListener;
import net.minecraft.world.level.gameevent.EntityPositionSource;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.gameevent.GameEventListener;
import net.minecraft.world.level.gameevent.vibrations.VibrationListener;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.level.pathfinder.PathFinder;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;

/**
 * The constructor builds a VibrationListener that receives this instance as its config argument.
 * The overrides m_213641_ and m_213991_ are the config callbacks: the first returns false for
 * every event and the second does nothing.
 */
public class DemogorgonMonster extends Monster implements VibrationListener.VibrationListenerConfig {
   private static final Logger LOGGER = LogUtils.getLogger();
   /**
    * Only bit 0 of this byte is used, as the attack flag; isAttack and setAttack mask that bit so
    * any other bits are kept.
    */
   private static final EntityDataAccessor<Byte> ATTACK_DATA_FLAGS_ID = SynchedEntityData.m_135353_(DemogorgonMonster.class, EntityDataSerializers.f_135027_);
   /**
    * Bit 0 is the vibration-attack flag; it is set through event id 62 in m_7822_.
    */
   private static final EntityDataAccessor<Byte> VIBRATION_DATA_FLAGS_ID = SynchedEntityData.m_135353_(DemogorgonMonster.class, EntityDataSerializers.f_135027_);
   /**
    * Holds getActiveAnger(); it is rewritten when f_19797_ is divisible by 20 in m_8024_ and again
    * after anger is loaded from NBT.
    */
   private static final EntityDataAccessor<Integer> CLIENT_ANGER_LEVEL = SynchedEntityData.m_135353_(DemogorgonMonster.class, EntityDataSerializers.f_135028_);
   /**
    * Holds ENTITY_ATTACK_TARGET.attackType.ordinal(), so reordering the AttackType constants
    * changes what readers of getAttackType see.
    */
   private static final EntityDataAccessor<Integer> ATTACK_TYPE = SynchedEntityData.m_135353_(DemogorgonMonster.class, EntityDataSerializers.f_135028_);
   /**
    * Synced copy of directionParticle; it changes only when syncClientDirectionParticle is called,
    * and clientPortalParticles reads it to orient its disk.
    */
   private static final EntityDataAccessor<Direction> DIRECTION_PARTICLE = SynchedEntityData.m_135353_(DemogorgonMonster.class, EntityDataSerializers.f_135040_);


   /**
    * Assigning this field alone does not reach the synced entry; call syncClientDirectionParticle
    * afterwards.
    */
   public Direction directionParticle = Direction.UP;
   /**
    * Static, so the last player looked at by any instance overwrites it for all of them.
    */
   public static ServerPlayer lastTarget = null;
   /**
    * Static and shared by all instances; each roar scene started by m_8119_ adds one. At 2 or
    * more, portal selection and portalCooldownTick counting are switched on.
    */
   public static int portalAngerLevel = 0;

   /**
    * Scene flags read by m_7327_ and m_8119_. While isActiveScene is true, m_8119_ starts no new
    * scene.
    */
   public boolean isFalseAttackScene = false;
   public boolean isRunScene = false;
   public boolean isAttackScene = false;
   public boolean isPortalScene = false;
   public boolean isRoarScene = false;
   public boolean isActiveScene = false;

   /**
    * Frame counters that end scenes: the run scene stops after 121 calls and the roar scene after
    * 74, since each check compares the value before the increment.
    */
   public int runScenaTick = 0;
   public int roarScenaTick = 0;

   /**
    * While this is nonzero, m_7327_ refuses to strike. m_8119_ lowers it by one per call until it
    * reaches 0.
    */
   public int attackColldown = 0;
   /**
    * Lowered on every call with no floor, so it can go negative. Scene selection needs it at 0 or
    * below, and afterwards it is reset to Config cooldownAction.
    */
   public int actionCooldown = 0;
   /**
    * Counts up only while portalAngerLevel is 2 or more. It is compared with the config portal
    * window and reset to 0 when a portal scene starts.
    */
   public int portalCooldownTick = 0;
   public int soundTick = 0;
   private int sightEntityDelay = 20;

   private static final int GAME_EVENT_LISTENER_RANGE = 16;
   private static final int VIBRATION_COOLDOWN_TICKS = 40;
   private static final int TIME_TO_USE_MELEE_UNTIL_SONIC_BOOM = 200;
   private static final int MAX_HEALTH = 500;
   private static final float MOVEMENT_SPEED_WHEN_FIGHTING = 0.3f;
   private static final float KNOCKBACK_RESISTANCE = 1.0f;
   private static final float ATTACK_KNOCKBACK = 1.5f;
   private static final int ATTACK_DAMAGE = 30;
   private static final int DARKNESS_DISPLAY_LIMIT = 200;
   private static final int DARKNESS_DURATION = 260;
   private static final int DARKNESS_RADIUS = 20;
   private static final int DARKNESS_INTERVAL = 120;
   private static final int ANGERMANAGEMENT_TICK_DELAY = 20;
   private static final int DEFAULT_ANGER = 35;
   private static final int PROJECTILE_ANGER = 10;
   private static final int ON_HURT_ANGER_BOOST = 20;
   private static final int RECENT_PROJECTILE_TICK_THRESHOLD = 100;
   private static final int TOUCH_COOLDOWN_TICKS = 20;
   private static final int DIGGING_PARTICLES_AMOUNT = 30;
   private static final float DIGGING_PARTICLES_DURATION = 4.5f;
   private static final float DIGGING_PARTICLES_OFFSET = 0.7f;
   private static final int PROJECTILE_ANGER_DISTANCE = 30;


   
   
   /**
    * Wraps the VibrationListener positioned on this entity with a range of 16. m_213651_ hands it
    * out only when the level is a ServerLevel, and m_7380_/m_7378_ persist it under "listener".
    */
   private final DynamicGameEventListener<VibrationListener> dynamicGameEventListener;
   /**
    * Starts empty and uses canTargetEntity as its filter. m_7378_ replaces the whole instance when
    * saved anger parses.
    */
   private AngerManagement angerManagement = new AngerManagement(this::canTargetEntity, Collections.emptyList());
   /**
    * Holds the target, the damage and the attack type of a staged melee strike started by m_7327_.
    * m_8119_ advances it on each call.
    */
   public final EntityAttackTarget ENTITY_ATTACK_TARGET = new EntityAttackTarget(this);
   /**
    * Portal state whose isStart value is mirrored into DemogorgonPortal.IS_START by
    * syncClientPortalIsStart.
    */
   public final DemogorgonPortal DEMOGORGON_PORTAL = new DemogorgonPortal(this);

   /**
    * Sets f_21364_ to 5 and calls m_7008_(true) on m_21573_(). Through m_21441_ it gives a cost of
    * 8.0 to DAMAGE_OTHER, POWDER_SNOW and LAVA, and 0.0 to UNPASSABLE_RAIL, DAMAGE_FIRE and
    * DANGER_FIRE.
    */
   public DemogorgonMonster(EntityType<? extends DemogorgonMonster> type, Level level) {
      super(type, level);
      this.dynamicGameEventListener = new DynamicGameEventListener(new VibrationListener(new EntityPositionSource(this, this.m_20192_()), 16, this, (VibrationListener.ReceivingEvent)null, 0.0F, 0));
      this.f_21364_ = 5;
      this.m_21573_().m_7008_(true);
      this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
      this.m_21441_(BlockPathTypes.DAMAGE_OTHER, 8.0F);
      this.m_21441_(BlockPathTypes.POWDER_SNOW, 8.0F);
      this.m_21441_(BlockPathTypes.LAVA, 8.0F);
      this.m_21441_(BlockPathTypes.DAMAGE_FIRE, 0.0F);
      this.m_21441_(BlockPathTypes.DANGER_FIRE, 0.0F);
   }

   /**
    * True when bit 0 of the synced attack byte is set.
    */
   public boolean isAttack() {
      return (this.f_19804_.m_135370_(ATTACK_DATA_FLAGS_ID) & 1) != 0;
   }

   public boolean isVibrationAttack() {
      return (this.f_19804_.m_135370_(VIBRATION_DATA_FLAGS_ID) & 1) != 0;
   }

   /**
    * Sets or clears only bit 0; -2 is the mask ~1. For example, flags 0b011 with attack false
    * become 0b010.
    */
   public void setAttack(boolean attack) {
      byte flags = this.f_19804_.m_135370_(ATTACK_DATA_FLAGS_ID);
      if (attack) {
         flags = (byte)(flags | 1);
      } else {
         flags = (byte)(flags & -2);
      }

      this.f_19804_.m_135381_(ATTACK_DATA_FLAGS_ID, flags);
   }

   public void setVibrationAttack(boolean attack) {
      byte flags = this.f_19804_.m_135370_(VIBRATION_DATA_FLAGS_ID);
      if (attack) {
         flags = (byte)(flags | 1);
      } else {
         flags = (byte)(flags & -2);
      }

      this.f_19804_.m_135381_(VIBRATION_DATA_FLAGS_ID, flags);
   }

   /**
    * Sends 1 as the extra packet data when the pose is EMERGING, otherwise 0. m_141965_ must
    * decode the same value.
    */
   @NotNull
   public Packet<?> m_5654_() {
      return new ClientboundAddEntityPacket(this, this.m_217003_(Pose.EMERGING) ? 1 : 0);
   }

   /**
    * Reverses the encoding in m_5654_: a data value of 1 puts the entity into Pose.EMERGING.
    */
   public void m_141965_(ClientboundAddEntityPacket packet) {
      super.m_141965_(packet);
      if (packet.m_131509_() == 1) {
         this.m_20124_(Pose.EMERGING);
      }

   }

   /**
    * Adds a check to super's result: levelReader.m_45756_ is tested with a box built from the
    * entity type's dimensions at the current position.
    */
   public boolean m_6914_(LevelReader levelReader) {
      return super.m_6914_(levelReader) && levelReader.m_45756_(this, this.m_6095_().m_20680_().m_20393_(this.m_20182_()));
   }

   /**
    * Returns 0.0 for every position and level.
    */
   public float m_5610_(BlockPos pos, LevelReader levelReader) {
      return 0.0F;
   }

   /**
    * While digging or emerging, returns true for every source whose m_19378_ is false. Otherwise
    * it defers to super.
    */
   public boolean m_6673_(DamageSource source) {
      return this.isDiggingOrEmerging() && !source.m_19378_() ? true : super.m_6673_(source);
   }

   private boolean isDiggingOrEmerging() {
      return this.m_217003_(Pose.DIGGING) || this.m_217003_(Pose.EMERGING);
   }

   protected boolean m_7341_(Entity entity) {
      return false;
   }

   public boolean m_213824_() {
      return true;
   }

   protected float m_6059_() {
      return this.f_19788_ + 0.55F;
   }

   public boolean m_213854_() {
      return true;
   }

   protected float m_6121_() {
      return 4.0F;
   }

   @Nullable
   protected SoundEvent m_7515_() {
      return null;
   }

   protected SoundEvent m_7975_(DamageSource source) {
      return null;
   }

   protected SoundEvent m_5592_() {
      return null;
   }


   protected void m_7355_(BlockPos pos, BlockState state) {
      this.m_5496_(SoundRegistry.WALK.get(), 10.0F, 1.0F);
   }

   /**
    * Refuses during run or roar scenes and while attackColldown is nonzero. In Pose.CROUCHING it
    * hits at once and returns the result of the damage call. In any other pose it broadcasts event
    * 4, hands the damage to ENTITY_ATTACK_TARGET to play a random attack type, and returns the
    * synced attack bit.
    */
   public boolean m_7327_(Entity entity) {
      if(this.isRunScene || this.isRoarScene) return false;
      if (this.attackColldown != 0 ) return false;
      if (this.m_20089_() == Pose.CROUCHING) {
         // The sonic boom cooldown is set to 100 on both pose paths.
         DemogorgonSonicBoom.setCooldown(this, 100);
         float damage = (float) this.m_21133_(Attributes.f_22281_);
         float knockback = (float) this.m_21133_(Attributes.f_22282_);
         if (entity instanceof LivingEntity) {
            // Damage and knockback start from the attribute values. Against a LivingEntity,
            // enchantment bonuses from the m_21205_ item, taken against the target's m_6336_, are
            // added.
            damage += EnchantmentHelper.m_44833_(this.m_21205_(), ((LivingEntity)entity).m_6336_());
            knockback += (float) EnchantmentHelper.m_44894_(this);
         }
   
         int fireAspect = EnchantmentHelper.m_44914_(this);
         if (fireAspect > 0) {
            // Fire duration is four times the fire aspect level; for example, level 2 gives 8.
            entity.m_20254_(fireAspect * 4);
         }
   
         if (knockback > 0.0F && entity instanceof LivingEntity) {
            ((LivingEntity)entity).m_147240_((double)(knockback * 0.5F), (double)Mth.m_14031_(this.m_146908_() * 0.017453292F), (double)(-Mth.m_14089_(this.m_146908_() * 0.017453292F)));
            // Scales this mob's own horizontal velocity by 0.6 and leaves the vertical part
            // unchanged.
            this.m_20256_(this.m_20184_().m_82542_(0.6, 1.0, 0.6));
         }

         this.m_19970_(this, entity);

         this.m_21335_(entity);
   
         boolean flag = entity.m_6469_(DamageSource.m_19370_(this), damage);
         if(flag) {
            // The cooldown is set only when the damage call returned true. It is a third of
            // attackSpeed, truncated: 31 gives 31/3.0 = 10.33, stored as 10.
            this.attackColldown = (int)(((int)Config.general.attackSpeed.get() / 3.0f));
         }
         return flag;
      } else {
      // Broadcasts event byte 4, which m_7822_ turns into setAttack(true).
      this.f_19853_.m_7605_(this, (byte)4);
      DemogorgonSonicBoom.setCooldown(this, 100);
      // If a staged attack is already running, it returns false here, after the event and the
      // cooldown have already been sent.
      if(this.ENTITY_ATTACK_TARGET.isStart()) return false;

      float damage = (float) this.m_21133_(Attributes.f_22281_);
      float knockback = (float) this.m_21133_(Attributes.f_22282_);
      if (entity instanceof LivingEntity) {
         damage += EnchantmentHelper.m_44833_(this.m_21205_(), ((LivingEntity)entity).m_6336_());
         knockback += (float) EnchantmentHelper.m_44894_(this);
      }

      int fireAspect = EnchantmentHelper.m_44914_(this);
      if (fireAspect > 0) {
         entity.m_20254_(fireAspect * 4);
      }

      this.ENTITY_ATTACK_TARGET.setTarget((LivingEntity) entity);
      // No damage is applied in this branch; the computed damage is stored for
      // ENTITY_ATTACK_TARGET to use later.
      this.ENTITY_ATTACK_TARGET.setDamage(damage);
      
      this.ENTITY_ATTACK_TARGET.start(AttackType.getRandom());

      // During a fake-attack scene against a player, it sets the full attackSpeed cooldown and
      // applies two 150-length effects at amplifier 0 with both flags false.
      if(this.isFalseAttackScene && entity instanceof ServerPlayer) {
         this.attackColldown = (int)Config.general.attackSpeed.get();
         ((ServerPlayer)entity).m_7292_(new MobEffectInstance(MobEffects.f_19604_, 150, 0, false, false));
         ((ServerPlayer)entity).m_7292_(new MobEffectInstance(MobEffects.f_19610_, 150, 0, false, false));
      }

      // The return value is the synced attack bit, not the result of a damage call. Knockback and
      // the follow-up calls run only when that bit is set.
      boolean flag = this.isAttack();
      if (flag) {
         if (knockback > 0.0F && entity instanceof LivingEntity) {
            ((LivingEntity)entity).m_147240_((double)(knockback * 0.5F), (double)Mth.m_14031_(this.m_146908_() * 0.017453292F), (double)(-Mth.m_14089_(this.m_146908_() * 0.017453292F)));
            this.m_20256_(this.m_20184_().m_82542_(0.6, 1.0, 0.6));
         }

         this.m_19970_(this, entity);
         this.m_21335_(entity);
      }

      return flag;
      }
   }

   /**
    * Registers a default for every accessor this class reads, including DemogorgonPortal.IS_START,
    * which the portal code writes through syncClientPortalIsStart.
    */
   protected void m_8097_() {
      super.m_8097_();
      this.f_19804_.m_135372_(CLIENT_ANGER_LEVEL, 0);
      this.f_19804_.m_135372_(ATTACK_TYPE, 0);
      this.f_19804_.m_135372_(DIRECTION_PARTICLE, Direction.UP);
      this.f_19804_.m_135372_(DemogorgonPortal.IS_START, false);
      this.f_19804_.m_135372_(ATTACK_DATA_FLAGS_ID, (byte)0);
      this.f_19804_.m_135372_(VIBRATION_DATA_FLAGS_ID, (byte)0);
   }

   public int getClientAngerLevel() {
      return (Integer)this.f_19804_.m_135370_(CLIENT_ANGER_LEVEL);
   }

   public int getAttackType() {
      return (Integer)this.f_19804_.m_135370_(ATTACK_TYPE);
   }

   public Direction getDirectionParticle() {
      return (Direction)this.f_19804_.m_135370_(DIRECTION_PARTICLE);
   }

   public boolean isPortalStart() {
      return (Boolean)this.f_19804_.m_135370_(DemogorgonPortal.IS_START);
   }

   /**
    * The value depends on the current m_5448_ target, so it changes when the target changes even
    * if no anger is added.
    */
   private void syncClientAngerLevel() {
      this.f_19804_.m_135381_(CLIENT_ANGER_LEVEL, this.getActiveAnger());
   }

   private void syncClientAttackType() {
      this.f_19804_.m_135381_(ATTACK_TYPE, this.ENTITY_ATTACK_TARGET.attackType.ordinal());
   }

   public void syncClientDirectionParticle() {
      this.f_19804_.m_135381_(DIRECTION_PARTICLE, this.getServerDirectionParticle());
   }

   public void syncClientPortalIsStart() {
      this.f_19804_.m_135381_(DemogorgonPortal.IS_START, this.DEMOGORGON_PORTAL.isStart());
   }

   private Direction getServerDirectionParticle() {
    return directionParticle;
   }

   public int m_8132_() {
      return 180;
   }

   public int m_8085_() {
      return 180;
   }

   public int m_21529_() {
      return 100;
   }

   /**
    * The branch where f_46443_ is false runs counters, speed and slowness handling, sinking, the
    * first-frame crouch, the nearest-player search and scene choice, then scene timeouts, scene
    * ticks, scene melee and the portal and attack-target ticks. The other branch only runs the
    * portal's clietnTick. Both then tick the vibration listener in a ServerLevel, call super, and
    * sync the attack type when m_5776_ is false.
    */
   public void m_8119_() {
      if (!this.f_19853_.f_46443_) {

         if(portalAngerLevel >= 2) {
            portalCooldownTick++;
         }

         actionCooldown--;

         // With no target, when f_19797_ is divisible by 20, the base movement speed is reset to
         // speedIdle. The else-if runs whenever that test fails, including no-target frames not
         // divisible by 20. Setting slowdownLevel2x2 to -1 turns the slowness off.
         if(this.m_5448_() == null && this.f_19797_ % 20 == 0) {
            this.m_21051_(Attributes.f_22279_).m_22100_((Double) Config.general.speedIdle.get());
         }else if(!this.m_9236_().m_8055_(this.m_20097_().m_7494_().m_7494_().m_7494_()).m_60713_(Blocks.f_50016_) && (int) Config.general.slowdownLevel2x2.get() != -1) {
            this.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 25, (int) Config.general.slowdownLevel2x2.get(), false, false));
         }

         // Adds -1 to the vertical velocity only while it is above -1. For example, 0 becomes -1,
         // and no more is added on the next call.
         if (this.m_20075_().m_60713_(Blocks.f_49990_) && this.m_20184_().f_82480_ > -1.0) {
            this.m_20256_(this.m_20184_().m_82520_(0.0, -1.0, 0.0));
         }

         // Applies only when f_19797_ equals exactly 1.
         if(this.f_19797_ == 1) {
            this.m_20124_(Pose.CROUCHING);
         }
         // RUN SCENES 
         double range = (double) Config.general.followRange.get();
         // The box is the own bounding box grown by followRange on every side. The closest player
         // is the ServerPlayer with the smallest m_20270_ distance, and the Optional is empty when
         // there is none.
         AABB box = this.m_20191_().m_82400_(range);
         List<LivingEntity> entities = f_19853_.m_45976_(LivingEntity.class, box);
         List<LivingEntity> players = entities.stream().filter(e -> e instanceof ServerPlayer).toList();
         Optional<LivingEntity> closestPlayer = players.stream().min(Comparator.comparingDouble(this::m_20270_));


         // With no target, the sonic boom cooldown is held at 300 on frames where f_19797_ is
         // divisible by 20.
         if(this.m_5448_() == null && this.f_19797_ % 20 == 0) {
            DemogorgonSonicBoom.setCooldown(this, 300);
         }

         closestPlayer.ifPresent((e) -> {
            ServerPlayer pl = (ServerPlayer)e;

            // Any of these four flags marks a scene as active, so no new scene is chosen while one
            // runs.
            if(this.isFalseAttackScene || this.isAttackScene || this.isPortalScene || this.isRunScene) {
               this.isActiveScene = true;
            }

            // Skips a player for whom m_7500_ or m_5833_ is true, and one that fails
            // VecHelper.inSightEntity with 10f. Passing players are looked at with m_24960_ using
            // 180 and 180.
            if(!pl.m_7500_() && !pl.m_5833_() && !this.isActiveScene && VecHelper.inSightEntity(pl, this, 10f)) {
               this.m_21563_().m_24960_(pl, 180f, 180f);
               lastTarget = pl;
            
               // Selection runs only when actionCooldown is at 0 or below. The cooldown is reset
               // after the attempt, whether or not a scene started.
               if(this.actionCooldown <= 0) {
                  if(portalAngerLevel >= 2) {
                     // Inside the inclusive window from portalCooldownFrom to
                     // portalCooldownBefore, the portal starts on a chancePortal roll. Outside it,
                     // once past 20, the portal starts with no roll. For example, with a window of
                     // 100 to 200: 150 rolls, while 50 and 250 both start at once, and 15 does
                     // neither.
                     if(portalCooldownTick >= (int)Config.general.portalCooldownFrom.get() && portalCooldownTick <= (int)Config.general.portalCooldownBefore.get()) {           
                        if(!this.isActiveScene && Math.random() <= (double) Config.general.chancePortal.get()) {
                           // RUN PORTAL ATTACK
                           this.isActiveScene = true;
                           PortalAttackScena.run(this);
                           portalCooldownTick = 0;
                        }
                     } else if(portalCooldownTick > 20) {
                        this.isActiveScene = true;
                           // RUN PORTAL ATTACK
                        PortalAttackScena.run(this);
                        portalCooldownTick = 0;
                     }
                     // If no portal started, it tries a roar with chanceWithoutPortal. This needs
                     // the block three above m_20097_ to be f_50016_, and it raises
                     // portalAngerLevel again.
                     if(!this.isActiveScene && Math.random() <= (double) Config.general.chanceWithoutPortal.get() && this.m_9236_().m_8055_(this.m_20097_().m_7494_().m_7494_().m_7494_()).m_60713_(Blocks.f_50016_)) {
                           // RUN ROAR ATTACK
                        RoarScena.run(this, pl, players, false);
                        this.isActiveScene = true;
                        portalAngerLevel ++;
                     }
                  } else {
                     // RUN ROAR ATTACK
                     if(!this.isActiveScene && Math.random() <= (double) Config.general.chanceAttack.get() && this.m_9236_().m_8055_(this.m_20097_().m_7494_().m_7494_().m_7494_()).m_60713_(Blocks.f_50016_)) {
                        RoarScena.run(this, pl, players, false);
                        this.isActiveScene = true;
                        portalAngerLevel ++;
                     }
                     // RUN FAKE ATTACK
                     if( !this.isActiveScene && Math.random() <= (double) Config.general.chanceFakeAttack.get() && this.m_9236_().m_8055_(this.m_20097_().m_7494_().m_7494_().m_7494_()).m_60713_(Blocks.f_50016_)) {
                        RoarScena.run(this, pl, players, true);
                        this.isActiveScene = true;
                     }

                     // RUN RUN ATTACK
                     if(!this.isActiveScene && Math.random() <= (double) Config.general.chanceRun.get()) {
                        RunScena.run(this);
                        this.isActiveScene = true;
                     }

                     // NOTHING 
                     if( !this.isActiveScene && Math.random() <= (double) Config.general.chanceNothing.get()) {
                        RunScena.run(this);
                        this.isActiveScene = true;
                     }
                  }
                  actionCooldown = (int) Config.general.cooldownAction.get();
               }

            }
         });

         // The counter is compared before it is incremented, so values 0 to 119 pass and the 121st
         // call stops the scene and resets the counter.
         if(this.isRunScene && this.runScenaTick++ >= 120) {
            this.runScenaTick = 0;
            RunScena.stop(this);
         }

         // As with the run scene, the roar scene stops on the 74th call, when the old value is 73.
         if(this.isRoarScene && this.roarScenaTick++ >= 73) {
            this.roarScenaTick = 0;
            RoarScena.stop(this);
         }

         // Every scene is ticked on every call, whatever its flag says, in this fixed order.
         RoarScena.tick(this);
         RunScena.tick(this);
         AttackScena.tick(this, this.f_19797_);
         FalseAttackScena.tick(this);
         PortalAttackScena.tick(this);

         if(this.attackColldown == 0) {
            // Melee is tried only with the cooldown at 0, during an attack scene or a fake-attack
            // scene with a target, when m_6779_ accepts the target, when f_19797_ is divisible by
            // 5, and when the target is nearer than 4.
            if((this.isAttackScene || (this.isFalseAttackScene && this.m_5448_() != null)) && this.m_6779_(this.m_5448_()) && this.f_19797_ % 5 == 0 && this.m_5448_().m_20270_(this) < 4.0f) {
               this.m_7327_(this.m_5448_());
            }
         } else {
            attackColldown--;
         }



         this.DEMOGORGON_PORTAL.tick();
         this.ENTITY_ATTACK_TARGET.tick();


         // With no staged attack running, the type is reset to NULL so that the sync after super
         // publishes NULL's ordinal.
         if(!this.ENTITY_ATTACK_TARGET.isStart()) {
            this.ENTITY_ATTACK_TARGET.attackType = AttackType.NULL;
         }

      } else {
         // Reads the synced IS_START value, not DEMOGORGON_PORTAL itself.
         if(this.isPortalStart()) {
            this.DEMOGORGON_PORTAL.clietnTick();
         }
      }

      Level level = this.f_19853_;
      if (level instanceof ServerLevel) {
         ServerLevel serverlevel = (ServerLevel)level;

         ((VibrationListener)this.dynamicGameEventListener.m_223616_()).m_157898_(serverlevel);
         if (!this.m_21532_() && this.m_8023_()) {
         }
      }

      super.m_8119_();
   
      if (!this.f_19853_.m_5776_()) {
         // Runs after super, so it publishes the attack type as set during this call.
         this.syncClientAttackType();
      }
   }

   /**
    * Casts f_19853_ to ServerLevel with no check. It ticks the brain inside a profiler section
    * named "wardenBrain" and then calls super. When f_19797_ is divisible by 20 it updates anger
    * with the canTargetEntity filter and syncs it. DemogorgonAi.updateActivity runs last.
    */
   protected void m_8024_() {
      ServerLevel serverlevel = (ServerLevel)this.f_19853_;
      serverlevel.m_46473_().m_6180_("wardenBrain");
      this.m_6274_().m_21865_(serverlevel, this);
      this.f_19853_.m_46473_().m_7238_();
      super.m_8024_();
      if (this.f_19797_ % 20 == 0) {
         this.angerManagement.m_219263_(serverlevel, this::canTargetEntity);
         this.syncClientAngerLevel();
      }

      DemogorgonAi.updateActivity(this);
   }

   /**
    * Id 4 sets the attack flag and 62 sets the vibration flag. Id 61 is swallowed without reaching
    * super, and every other id goes to super. Neither flag is cleared here.
    */
   public void m_7822_(byte id) {
      if (id == 4) {
         this.setAttack(true);
      } else if (id != 61) {
         if (id == 62) {
            this.setVibrationAttack(true);
         } else {
            super.m_7822_(id);
         }
      }
   }

   /**
    * Builds a disk of 40 particles of radius 1.5 in the wall plane. Its center is 1.3 above the
    * position, moved -0.45 along the direction by m_231075_, then -0.2 times each of the
    * direction's three step components. For example, a step of -1 on z adds 0.2 to z.
    */
   public void clientPortalParticles() {
      RandomSource random = this.m_217043_();
		Direction direction = this.getDirectionParticle();
		double posX = this.m_20185_();
		double posY = this.m_20186_() + 1.3;
		double posZ = this.m_20189_();
		Vec3 vec3 = new Vec3(posX, posY, posZ);
		vec3 = vec3.m_231075_(direction,-0.45);
		vec3 = vec3.m_82520_(direction.m_122429_() * -0.2,
				direction.m_122430_() * -0.2,
				direction.m_122431_() * -0.2);

		double radius = 1.5;

		int particlesCount = 40;
		for (int i = 0; i < particlesCount; i++) {
			double theta = 2 * Math.PI * random.m_188500_();
			// Taking the square root of a uniform value spreads the points evenly over the disk's
			// area. For example, 0.25 gives r = 0.5 × 1.5 = 0.75.
			double r = Math.sqrt(random.m_188500_()) * radius;
			double y = r * Math.sin(theta);
			double x;
			double z;
			// The disk lies in the wall's plane: for WEST and EAST x is fixed and the disk lies in
			// y and z. For every other direction, z is fixed and the disk lies in x and y.
			if (direction == Direction.WEST || direction == Direction.EAST) {
				x = vec3.m_7096_();
				z = r * Math.cos(theta) + vec3.m_7094_();
			} else {
				x = r * Math.cos(theta) + vec3.m_7096_();
				z = vec3.m_7094_();
			}
			y += vec3.m_7098_();
			// Each particle is spawned with zero velocity.
			this.f_19853_.m_7106_(ParticleTypes.f_235900_, x, y, z, 0, 0, 0);
		}
   }

   public void m_7350_(EntityDataAccessor<?> key) {
      if (f_19806_.equals(key)) {
      }

      super.m_7350_(key);
   }

   /**
    * Returns true only while digging or emerging.
    */
   public boolean m_6128_() {
      return this.isDiggingOrEmerging();
   }

   protected Brain<?> m_8075_(Dynamic<?> dynamic) {
      return DemogorgonAi.makeBrain(this, dynamic);
   }

   public Brain<DemogorgonMonster> m_6274_() {
      return super.m_6274_();
   }

   /**
    * Calls super first, then sends DebugPackets.m_133695_ for this entity.
    */
   protected void m_8025_() {
      super.m_8025_();
      DebugPackets.m_133695_(this);
   }

   /**
    * Does nothing unless f_19853_ is a ServerLevel.
    */
   public void m_213651_(BiConsumer<DynamicGameEventListener<?>, ServerLevel> consumer) {
      Level level = this.f_19853_;
      if (level instanceof ServerLevel serverlevel) {
         consumer.accept(this.dynamicGameEventListener, serverlevel);
      }

   }

   public TagKey<GameEvent> m_213929_() {
      return GameEventTags.f_215853_;
   }

   /**
    * Returns true only for a LivingEntity in the same level that passes EntitySelector.f_20406_
    * and is not m_7307_-related to this mob. It must not be of either excluded EntityType, must
    * not be m_20147_ or m_21224_, and its box must pass f_19853_.m_6857_().m_61935_. Null fails
    * the instanceof test and returns false.
    */
   @Contract("null->false")
   public boolean canTargetEntity(@Nullable Entity entity) {
      if (entity instanceof LivingEntity) {
         LivingEntity livingentity = (LivingEntity)entity;
         if (this.f_19853_ == entity.f_19853_ && EntitySelector.f_20406_.test(entity) && !this.m_7307_(entity) && livingentity.m_6095_() != EntityType.f_20529_ && livingentity.m_6095_() != EntityType.f_217015_ && !livingentity.m_20147_() && !livingentity.m_21224_() && this.f_19853_.m_6857_().m_61935_(livingentity.m_20191_())) {
            return true;
         }
      }

      return false;
   }

   /**
    * Encodes both states with their codecs. resultOrPartial logs any error through LOGGER and
    * still writes a partial result if one exists.
    */
   public void m_7380_(CompoundTag tag) {
      super.m_7380_(tag);
      AngerManagement.m_219277_(this::canTargetEntity).encodeStart(NbtOps.f_128958_, this.angerManagement).resultOrPartial(LOGGER::error).ifPresent((angerTag) -> tag.m_128365_("anger", angerTag));
      VibrationListener.m_223781_(this).encodeStart(NbtOps.f_128958_, (VibrationListener)this.dynamicGameEventListener.m_223616_()).resultOrPartial(LOGGER::error).ifPresent((listenerTag) -> tag.m_128365_("listener", listenerTag));
   }

   /**
    * Restored anger replaces the field and is synced at once. The listener is restored only when
    * "listener" has tag type 10, the type that m_128469_ reads.
    */
   public void m_7378_(CompoundTag tag) {
      super.m_7378_(tag);
      if (tag.m_128441_("anger")) {
         AngerManagement.m_219277_(this::canTargetEntity).parse(new Dynamic(NbtOps.f_128958_, tag.m_128423_("anger"))).resultOrPartial(LOGGER::error).ifPresent((anger) -> {
            this.angerManagement = anger;
         });
         this.syncClientAngerLevel();
      }

      if (tag.m_128425_("listener", 10)) {
         VibrationListener.m_223781_(this).parse(new Dynamic(NbtOps.f_128958_, tag.m_128469_("listener"))).resultOrPartial(LOGGER::error).ifPresent((listener) -> this.dynamicGameEventListener.m_223628_(listener, this.f_19853_));
      }

   }

   /**
    * Plays nothing while ROARING. Otherwise it plays the sound tied to the current AngerLevel at
    * volume 10.
    */
   private void playListeningSound() {
      if (!this.m_217003_(Pose.ROARING)) {
         this.m_5496_(this.getAngerLevel().m_219235_(), 10.0F, this.m_6100_());
      }

   }

   public AngerLevel getAngerLevel() {
      return AngerLevel.m_219227_(this.getActiveAnger());
   }

   /**
    * Counts the anger toward the current m_5448_ target.
    */
   private int getActiveAnger() {
      return this.angerManagement.m_219286_(this.m_5448_());
   }

   public void clearAnger(Entity entity) {
      this.angerManagement.m_219266_(entity);
   }

   /**
    * Uses an amount of 35 and plays the listening sound.
    */
   public void increaseAngerAt(@Nullable Entity entity) {
      this.increaseAngerAt(entity, 35, true);
   }

   @VisibleForTesting
   public void increaseAngerAt(@Nullable Entity entity, int amount, boolean playSound) {
      if (!this.m_21525_() && this.canTargetEntity(entity)) {
         DemogorgonAi.setDigCooldown(this);
         boolean flag = !(this.m_6274_().m_21952_(MemoryModuleType.f_26372_).orElse((LivingEntity)null) instanceof Player);
         int anger = this.angerManagement.m_219268_(entity, amount);
         if (entity instanceof Player && flag && AngerLevel.m_219227_(anger).m_219236_()) {
            this.m_6274_().m_21936_(MemoryModuleType.f_26372_);
         }
         if (playSound) {
            this.playListeningSound();
         }
      }

   }

   /**
    * Empty unless the current anger level passes m_219236_.
    */
   public Optional<LivingEntity> getEntityAngryAt() {
      return this.getAngerLevel().m_219236_() ? this.angerManagement.m_219256_() : Optional.empty();
   }

   /**
    * Reads the target from brain memory f_26372_ and returns null when it is absent.
    */
   @Nullable
   public LivingEntity m_5448_() {
      return (LivingEntity)this.m_6274_().m_21952_(MemoryModuleType.f_26372_).orElse((LivingEntity)null);
   }

   /**
    * Returns false for every distance.
    */
   public boolean m_6785_(double distance) {
      return false;
   }

   @Nullable
   public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
      return super.m_6518_(level, difficulty, spawnType, spawnData, dataTag);
   }

   /**
    * A hit counts as near-lethal when health is 5 or less, or when the damage reaches current
    * health; for example, health 40 and damage 45. Such a hit reaches super only from a
    * ServerPlayer whose m_7500_ is true. In every case it returns false, sets the full attack
    * cooldown, stops the attack and fake-attack scenes and clears isPortalScene.
    */
   public boolean m_6469_(DamageSource source, float damage) {
      boolean flag = false;
      // Near-lethal hits are ignored and only let through for creative players
      if (this.m_21223_() <= 5.0f || damage >= this.m_21223_()) {
         if (source.m_7639_() instanceof ServerPlayer) {
            ServerPlayer player = (ServerPlayer) source.m_7639_();
            if (player.m_7500_()) {
               flag = super.m_6469_(source, damage);
            }
         }
         this.attackColldown = (int) Config.general.attackSpeed.get();
         AttackScena.stop(this);
         FalseAttackScena.stop(this, this.m_5448_());
         this.isPortalScene = false;
         return false;
      }
      flag = super.m_6469_(source, damage);
      // Returns early after super when f_46443_ or m_21525_ is true, or while digging or emerging.
      // Only the remaining case raises anger.
      if (!this.f_19853_.f_46443_ && !this.m_21525_()) {
         if (this.isDiggingOrEmerging()) {
            return flag;
         }
      } else {
         return flag;
      }

      Entity entity = source.m_7639_();
      // Adds ANGRY's m_219226_ plus 20 toward the source, without the listening sound.
      this.increaseAngerAt(entity, AngerLevel.ANGRY.m_219226_() + 20, false);
      if (this.f_20939_.m_21952_(MemoryModuleType.f_26372_).isEmpty() && entity instanceof LivingEntity) {
         LivingEntity livingentity = (LivingEntity)entity;
         // Retargets only when no target memory exists. An indirect source is accepted only if
         // m_19950_ finds it within 5.
         if (!(source instanceof IndirectEntityDamageSource) || this.m_19950_(livingentity, 5.0D)) {
            this.setAttackTarget(livingentity);
         }
      }

      return flag;
   }

   /**
    * Erases memory f_217782_, starts attacking through StartAttacking, then sets the sonic boom
    * cooldown to 200.
    */
   public void setAttackTarget(LivingEntity target) {
      this.m_6274_().m_21936_(MemoryModuleType.f_217782_);
      StartAttacking.m_24213_(this, target);
      DemogorgonSonicBoom.setCooldown(this, 200);
   }

   /**
    * Decides by the current m_20089_, not by the pose argument: crouching keeps super's size, and
    * every other pose gets a fixed 0.9 by 2.8.
    */
   public EntityDimensions m_6972_(Pose pose) {
      EntityDimensions entitydimensions = super.m_6972_(pose);
      return Pose.CROUCHING == this.m_20089_() ? entitydimensions : EntityDimensions.m_20398_(0.9F, 2.8F);
   }

   /**
    * Returns false while digging or emerging, whatever super says.
    */
   public boolean m_6094_() {
      return !this.isDiggingOrEmerging() && super.m_6094_();
   }

   /**
    * At most once while memory f_217773_ lasts (20): it adds 35 anger with sound and records the
    * entity's block position as a disturbance. super runs every time.
    */
   protected void m_7324_(Entity entity) {
      if (!this.m_21525_() && !this.m_6274_().m_21874_(MemoryModuleType.f_217773_)) {
         this.m_6274_().m_21882_(MemoryModuleType.f_217773_, Unit.INSTANCE, 20L);
         this.increaseAngerAt(entity);
         DemogorgonAi.setDisturbanceLocation(this, entity.m_20183_());
      }

      super.m_7324_(entity);
   }

   public boolean m_213641_(ServerLevel level, GameEventListener listener, BlockPos pos, GameEvent event, GameEvent.Context context) {
      return false;
   }

   public void m_213991_(ServerLevel level, GameEventListener listener, BlockPos pos, GameEvent event, @Nullable Entity sourceEntity, @Nullable Entity projectileOwner, float distance) {
   }

   public void m_20093_() {
   }

   @VisibleForTesting
   public AngerManagement getAngerManagement() {
      return this.angerManagement;
   }

   /**
    * The custom navigation builds its own WalkNodeEvaluator with m_77351_(true). The cost between
    * nodes is overridden as from.m_230613_(to).
    */
   protected PathNavigation m_6037_(Level level) {
      return new CustomGroundPathNavigation(this, level) {
         protected PathFinder m_5532_(int range) {
             this.f_26508_ = new WalkNodeEvaluator();
             this.f_26508_.m_77351_(true);
             return new PathFinder(this.f_26508_, range) {
                 protected float m_214208_(Node from, Node to) {
                     return from.m_230613_(to);
                 }
             };
         }
     };
   }

   /**
    * Writes each attribute's base value from Config, skipping any AttributeInstance that is null.
    * Max health also sets current health to maxHp, so calling this again restores full health.
    */
   public void setConfigAttributeValues() {
    AttributeInstance maxHealth = this.m_21051_(Attributes.f_22276_);
    AttributeInstance attackDamage = this.m_21051_(Attributes.f_22281_);
    AttributeInstance movementSpeed = this.m_21051_(Attributes.f_22279_);
    AttributeInstance armor = this.m_21051_(Attributes.f_22284_);
    AttributeInstance armorToughness = this.m_21051_(Attributes.f_22285_);
    AttributeInstance knockbackResistance = this.m_21051_(Attributes.f_22278_);
    AttributeInstance followRange = this.m_21051_(Attributes.f_22277_);
    AttributeInstance attackSpeed = this.m_21051_(Attributes.f_22283_);

    if (maxHealth != null) {
        maxHealth.m_22100_((double) Config.general.maxHp.get());
        this.m_21153_((float)(double) Config.general.maxHp.get());
    }

    if (attackDamage != null) {
        attackDamage.m_22100_((double) Config.general.attackDamage.get());
    }

    if (movementSpeed != null) {
        movementSpeed.m_22100_((double) Config.general.speed.get());
    }

    if (armor != null) {
        armor.m_22100_((double) Config.general.armor.get());
    }

    if (armorToughness != null) {
        armorToughness.m_22100_((double) Config.general.armorToughness.get());
    }

    if (knockbackResistance != null) {
        knockbackResistance.m_22100_((double) Config.general.knockbackResistance.get());
    }

    if (followRange != null) {
        followRange.m_22100_((double) Config.general.followRange.get());
    }

    if (attackSpeed != null) {
        attackSpeed.m_22100_((double) Config.general.attackSpeed.get());
    }
}
}

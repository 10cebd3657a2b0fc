/*
 * Drives a single melee attack over several ticks from start(type) until the attack ends. A MOUTH
 * attack plays its sound at once, hits after 25 ticks for 1.5 times damage, then waits 25 ticks.
 * Any other type plays its hand sound at 10 ticks and hits at 20. It hits a second time only when
 * the first condition on m_20270_ holds, then waits 15 ticks. After the last wait, tick calls stop
 * and reset, which clear the target and counters; the caller must call setTarget and setDamage
 * again before the next attack.
 */
package com.dranomex.grievermod.entity.ai;

import com.dranomex.grievermod.entity.DemogorgonMonster;
import com.dranomex.grievermod.entity.ai.scenarios.FalseAttackScena;
import com.dranomex.grievermod.registry.SoundRegistry;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class EntityAttackTarget {
    public AttackType attackType = AttackType.LEFT;
    private final DemogorgonMonster entity;
    private LivingEntity target = null;
    private boolean isStart = false;
    private boolean isAttack = false;
    private boolean leftAttack = false;
    private boolean rightAttack = false;
    private boolean flag = false;
    private boolean isSoundPlayed = false;
    private int ti = 0;
    private int delay = 0;
    private int soundDelayMouth = 0;
    private int soundDelayHand = 0;
    private float damage = 0;
    /**
     * Counts down by one every tick, even at 0, so it goes negative between attacks; tick does
     * nothing else while it is above 0.
     */
    private int animationCooldown = 0;

    public EntityAttackTarget(DemogorgonMonster entity) {
        this.entity = entity;
    }

    public void tick() {
        if (!isStart || target == null) return;
        // Because of the post-decrement, a cooldown of 15 blocks 15 ticks: values 15 through 1
        // return, and at 0 the counter drops to -1 and the code continues.
        if (animationCooldown-- > 0) return;
        // flag is set only by the final hit, so this finishes the attack on the first tick after
        // its closing cooldown has run out.
        if ((animationCooldown <= 0) && flag) {
            this.ti = 0;
            stop();
            reset();
            return;
        }
        // The sound delays are counted on ti before the increment below; MOUTH has a delay of 0,
        // so its sound plays on the first active tick.
        if (this.ti >= this.soundDelayMouth && this.attackType == AttackType.MOUTH && !isSoundPlayed) {
            isSoundPlayed = true;
            entity.m_5496_(SoundRegistry.ATTACK_MOUTH.get(), 3, 1);
        }else if (this.ti >= this.soundDelayHand && this.attackType == AttackType.LEFT && !isSoundPlayed) {
            isSoundPlayed =true;
            entity.m_5496_(SoundRegistry.ATTACK_SLOW.get(), 3, 1);
        }
        // The check uses ti before the increment, so with delay 20 the first hit lands on the 21st
        // active tick.
        if (this.ti++ >= this.delay) {
            if (attackType == AttackType.MOUTH) {
                this.isAttack = target.m_6469_(DamageSource.m_19370_(this.entity), this.getDamage()*1.5F);
                if (target instanceof Player) {
                    Player player = (Player) target;
                    this.maybeDisableShield(player,this.target.m_6117_() ? player.m_21211_() : ItemStack.f_41583_);
                }
                this.animationCooldown = 25;
                this.flag = true;
            }else if (!leftAttack) {
                leftAttack = true;
                this.isAttack = target.m_6469_(DamageSource.m_19370_(this.entity), this.getDamage());
                if (target instanceof Player) {
                    Player player = (Player) target;
                    this.maybeDisableShield(player,this.target.m_6117_() ? player.m_21211_() : ItemStack.f_41583_);
                }
            }else if (!rightAttack && this.ti >= delay + 15) {
                rightAttack = true;
                if (target.m_20270_(this.entity) < 3.) {
                    this.isAttack = target.m_6469_(DamageSource.m_19370_(this.entity), this.getDamage());
                }
                this.animationCooldown = 15;
                this.flag = true;
                if (target instanceof Player) {
                    Player player = (Player) target;
                    this.maybeDisableShield(player,this.target.m_6117_() ? player.m_21211_() : ItemStack.f_41583_);
                }
            }
        }
    }

    /**
     * Reading a true result also clears isStart, so a caller that checks this has already stopped
     * further ticks.
     */
    public boolean isAttack() {
        if (isAttack) {
            setStart(false);
            return true;
        }
        return false;
    }

    /**
     * start resets only the sound flag and delays; ti, the hit flags and the target come from
     * reset or setTarget, so reset must have run since the last attack.
     */
    public void start(AttackType type) {
        isSoundPlayed = false;
        attackType = type;
        if (type == AttackType.MOUTH) {
            this.soundDelayMouth = 0;
            this.delay = 25;
        }else{
            soundDelayHand = 10;
            delay = 20;
        }
        this.isStart = true;
    }
    public void stop() {
        if (this.entity.isFalseAttackScene) {
            FalseAttackScena.stop(this.entity, this.entity.m_5448_());
        }
        this.setStart(false);
    }

    public boolean isStart() {
        return isStart;
    }

    public void setStart(boolean start) {
        isStart = start;
    }

    public float getDamage() {
        return damage;
    }

    public void setDamage(float damage) {
        this.damage = damage;
    }

    public LivingEntity getTarget() {
        return target;
    }

    public void setTarget(LivingEntity target) {
        this.target = target;
    }

    /**
     * Sound delays, isSoundPlayed and attackType are left as they are; start overwrites them.
     */
    public void reset() {
        this.flag = false;
        this.delay = 0;
        this.target = null;
        this.isAttack = false;
        this.leftAttack = false;
        this.rightAttack = false;
        this.ti = 0;
        this.damage = 0;
    }


    private void maybeDisableShield(Player player, ItemStack pShield) {
        if (pShield.m_150930_(Items.f_42740_)) {
            double d = Math.random();
            // Math.random below 0.5 gives a 50% chance; on success the item is given a cooldown of
            // 100 and event byte 30 is sent for the player.
            if (d<0.5) {
                player.m_36335_().m_41524_(Items.f_42740_, 100);
                player.m_5810_();
                this.entity.f_19853_.m_7605_(player, (byte)30);
            }
        }
    }
}

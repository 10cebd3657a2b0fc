// Stand-in for Minecraft's Player: game mode, item cooldowns, attacks and client messages.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    protected GameType gameMode = GameType.SURVIVAL;

    protected Player(Level level) {
        super(EntityType.f_20532_, level);
    }

    public static AttributeSupplier.Builder m_36340_() {
        return new AttributeSupplier.Builder().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22268_(Attributes.f_22279_, 0.1)
                .m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_).m_22268_(Attributes.f_22281_, 1);
    }

    /**
     * Fixed here; Minecraft lowers eye height when crouching or swimming.
     */
    public float m_20192_() {
        return 1.62F;
    }

    public boolean m_7500_() {
        return gameMode == GameType.CREATIVE;
    }

    public boolean m_5833_() {
        return gameMode == GameType.SPECTATOR;
    }

    public ItemCooldowns m_36335_() {
        return cooldowns;
    }

    public void m_5661_(Component message, boolean actionBar) {
    }

    /**
     * Deals the bare attack damage; Minecraft also scales it by cooldown and adds criticals,
     * enchantments, knockback and sweeping.
     */
    public void m_5706_(Entity target) {
        target.m_6469_(DamageSource.m_19344_(this), (float) m_21133_(Attributes.f_22281_));
    }

    public void m_8119_() {
        super.m_8119_();
        cooldowns.tick();
    }
}

// Stand-in for Minecraft's DamageSource: what hurt an entity, and who.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSource {
    private final String msgId;
    private final boolean bypassInvul;

    public DamageSource(String msgId, boolean bypassInvul) {
        this.msgId = msgId;
        this.bypassInvul = bypassInvul;
    }

    public static DamageSource m_19370_(LivingEntity mob) {
        return new EntityDamageSource("mob", mob);
    }

    public static DamageSource m_19344_(Player player) {
        return new EntityDamageSource("player", player);
    }

    public static DamageSource m_216876_(Entity entity) {
        // Minecraft's sonic boom also bypasses armor and enchantments and is magic; no such flags
        // here.
        return new EntityDamageSource("sonic_boom", entity);
    }

    public boolean m_19378_() {
        return bypassInvul;
    }

    public Entity m_7639_() {
        return null;
    }

    public String toString() {
        return msgId + (m_7639_() == null ? "" : " by " + m_7639_().m_6095_());
    }
}

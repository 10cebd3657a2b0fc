// Stand-in for Minecraft's EntityDamageSource: damage dealt by an entity.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class EntityDamageSource extends DamageSource {
    private final Entity entity;

    public EntityDamageSource(String msgId, Entity entity) {
        super(msgId, false);
        this.entity = entity;
    }

    public Entity m_7639_() {
        return entity;
    }
}

// Stand-in for Minecraft's IndirectEntityDamageSource: damage through a projectile, owned by an entity.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class IndirectEntityDamageSource extends EntityDamageSource {
    public IndirectEntityDamageSource(String msgId, Entity projectile, Entity owner) {
        super(msgId, owner);
    }
}

// Stand-in for Minecraft's Swim behaviour: keeps a mob in water rising.
package net.minecraft.world.entity.ai.behavior;

import com.google.common.collect.ImmutableMap;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.block.Blocks;

public class Swim extends Behavior<Mob> {
    /**
     * This stub ignores the chance; Minecraft jumps with that probability each tick.
     */
    public Swim(float chance) {
        super(ImmutableMap.of());
    }

    protected boolean m_6114_(ServerLevel level, Mob mob) {
        return mob.m_20075_().m_60713_(Blocks.f_49990_);
    }

    protected boolean m_6737_(ServerLevel level, Mob mob, long gameTime) {
        return m_6114_(level, mob);
    }

    protected void m_6725_(ServerLevel level, Mob mob, long gameTime) {
        mob.m_6034_(mob.m_20185_(), mob.m_20186_() + 0.04, mob.m_20189_());
    }
}

/*
 * Ground navigation for DemogorgonMonster mobs that gates the inherited m_6804_ step on the
 * monster's f_19797_ counter.
 */
package com.dranomex.grievermod.entity.ai;

import com.dranomex.grievermod.entity.DemogorgonMonster;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.level.Level;

public class CustomGroundPathNavigation extends GroundPathNavigation {

    private DemogorgonMonster monster;

    public CustomGroundPathNavigation(Mob mob, Level level) {
        super(mob, level);
        // Throws ClassCastException for any mob that is not a DemogorgonMonster.
        this.monster = (DemogorgonMonster) mob;
    }

    // only run the path following step once every 20 ticks
    @Override
    protected void m_6804_() {
        if(monster.f_19797_%20 == 0)
            super.m_6804_();

    }
}

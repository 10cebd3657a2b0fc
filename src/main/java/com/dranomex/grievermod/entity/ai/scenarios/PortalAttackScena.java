/*
 * run sets the portal and active flags and calls DEMOGORGON_PORTAL.start(). tick waits until
 * isStart() reports false. It then clears isPortalScene and, if the static lastTarget exists,
 * starts AttackScena with that entity as the only nearby entity.
 */
package com.dranomex.grievermod.entity.ai.scenarios;

import com.dranomex.grievermod.entity.DemogorgonMonster;

import java.util.List;

public class PortalAttackScena {

    public static void tick(DemogorgonMonster monster){
        if (monster.isPortalScene){
            if (!monster.DEMOGORGON_PORTAL.isStart()){
                monster.isPortalScene = false;
                // With no lastTarget, isActiveScene remains set after the portal scene ends.
                if (DemogorgonMonster.lastTarget != null){
                    AttackScena.run(monster, monster.m_6274_(), DemogorgonMonster.lastTarget, List.of(DemogorgonMonster.lastTarget));
                }
            }
        }
    }

    public static void run(DemogorgonMonster monster){
        monster.isPortalScene = true;
        monster.isActiveScene = true;
        monster.DEMOGORGON_PORTAL.start();
    }


}

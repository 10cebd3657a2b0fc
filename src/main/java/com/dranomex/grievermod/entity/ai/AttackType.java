package com.dranomex.grievermod.entity.ai;

public enum AttackType {
    NULL,LEFT, RIGHT, MOUTH;

    /**
     * Returns LEFT, RIGHT or MOUTH with equal odds. NULL is never returned.
     */
    public static AttackType getRandom() {
        AttackType[] values = values();
        int i = 0;
        // index 0 is NULL, so keep drawing until a real attack is picked
        while (i==0)
            i = (int) (Math.random() * values.length);

        return values[i];
    }
}

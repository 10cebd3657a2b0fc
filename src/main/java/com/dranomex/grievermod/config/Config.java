/*
 * Builds one Forge common config spec, whose values sit under a "general" section as typed handles
 * that other code reads at run time. The static initializer creates General, which defines every
 * entry on the shared builder, and then builds the spec that the mod registers. Each numeric entry
 * has a default and an inclusive range, and the spec checks each value only against its own range.
 */
package com.dranomex.grievermod.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class Config {

    /**
     * Each field is a live handle; calling get() returns the value loaded from the file at that
     * time, so reads after a reload see new values.
     */
    public static class General {

        public final ForgeConfigSpec.ConfigValue<String> biomeList;
        public final ForgeConfigSpec.DoubleValue speed;
        public final ForgeConfigSpec.DoubleValue speedIdle;
        public final ForgeConfigSpec.DoubleValue speedNearTarget;
        public final ForgeConfigSpec.IntValue slowdownLevel2x2;
        public final ForgeConfigSpec.DoubleValue knockbackResistance;
        public final ForgeConfigSpec.DoubleValue attackDamage;
        public final ForgeConfigSpec.DoubleValue armor;
        public final ForgeConfigSpec.DoubleValue armorToughness;
        public final ForgeConfigSpec.DoubleValue maxHp;
        public final ForgeConfigSpec.DoubleValue followRange;
        public final ForgeConfigSpec.IntValue attackSpeed;

        public final ForgeConfigSpec.IntValue sonicBoomDuration;

        public final ForgeConfigSpec.BooleanValue isDisspawn;

        public final ForgeConfigSpec.IntValue cooldownAction;

        public final ForgeConfigSpec.DoubleValue chanceRun;
        public final ForgeConfigSpec.DoubleValue chanceAttack;
        public final ForgeConfigSpec.DoubleValue chanceFakeAttack;
        public final ForgeConfigSpec.DoubleValue chanceNothing;
        public final ForgeConfigSpec.DoubleValue chancePortal;
        public final ForgeConfigSpec.DoubleValue chanceWithoutPortal;

        public final ForgeConfigSpec.IntValue portalCooldownFrom;
        public final ForgeConfigSpec.IntValue portalCooldownBefore;

        public final ForgeConfigSpec.IntValue spawnCooldownFrom;
        public final ForgeConfigSpec.IntValue spawnCooldownBefore;
        public final ForgeConfigSpec.DoubleValue chanceSpawn;


        public final ForgeConfigSpec.IntValue attackMaxDuration;

        public final ForgeConfigSpec.IntValue ambientSoundDelay;

        /**
         * push and the pop at the end must stay paired; every key defined between them lands in
         * the [general] table of the TOML file.
         */
        General(){
            COMMON_BUILDER.push("general");

            // Defined as one String, not a list, with a single biome id as its default.
            biomeList = COMMON_BUILDER.comment("Biome List")
                    .define("biomeList", "minecraft:deep_dark");
            speed = COMMON_BUILDER.comment("Mob speed (Crawling Speed)")
                    .defineInRange("speed", 0.4, 0.0, 1024.0);
            // The TOML key is "idleSpeed", not the field name, so renaming either one separately
            // changes which file entry is read.
            speedIdle = COMMON_BUILDER.comment("Crawling Speed (idle).")
                    .defineInRange("idleSpeed", 0.2, 0, 5);
            speedNearTarget = COMMON_BUILDER.comment("Mob speed when near target(player)")
                    .defineInRange("speedNearTarget", 0.3, 0.0, 1024.0);
            // The range lets -1 through 10, so the two chained comments cover its lowest values
            // only.
            slowdownLevel2x2 = COMMON_BUILDER.comment("Slowdown effect when in 2x2 space")
                    .comment("0 - 1lvl").comment("-1 - no slowdown")
                    .defineInRange("slowdownLevel2x2", 0, -1, 10);
            knockbackResistance = COMMON_BUILDER.comment("Knockback Resistance")
                    .defineInRange("knockbackResistance", 0.0, 0.0, 1.0);
            attackDamage = COMMON_BUILDER.comment("Attack Damage")
                    .defineInRange("attackDamage", 1.0, 0.0, 2048.0);
            // An integer entry, unlike the other combat values, which are doubles.
            attackSpeed = COMMON_BUILDER.comment("Attack speed (attack/tick)")
                    .defineInRange("attackSpeed", 70, 0, 1000);
            armor = COMMON_BUILDER.comment("Armor")
                    .defineInRange("armor", 5.0, 0.0, 30.0);
            armorToughness = COMMON_BUILDER.comment("Armor Tougheness")
                    .defineInRange("armorToughness", 0.0, 0.0, 20.0);
            // The lower bound is 1, not 0, so a file value of 0 fails the range check.
            maxHp = COMMON_BUILDER.comment("HP")
                    .defineInRange("maxHp", 20.0, 1,1024.0);
            followRange = COMMON_BUILDER.comment("Follow Range")
                    .defineInRange("followRange", 64.0, 0.0, 2048.0);
            sonicBoomDuration = COMMON_BUILDER.comment("Laser Beam duration")
                    .defineInRange("sonicBoomDuration", 60, 0, 200);
            isDisspawn = COMMON_BUILDER.comment("Will the mob disappear? true - he will disappear.")
                    .define("isDisspawn", true);
            // At 20 game ticks per second the default 600 is 30 seconds.
            cooldownAction = COMMON_BUILDER.comment("Cooldown action (tick)")
                    .defineInRange("cooldownAction", 600, 0, 100000);
            // The defaults of attack, fake attack, run and nothing add up to 1.2; the spec does
            // not relate these entries to each other.
            chanceAttack = COMMON_BUILDER.comment("Chance to Attack")
                    .defineInRange("chanceAttack", 0.4, 0.0, 1.0);
            chanceFakeAttack = COMMON_BUILDER.comment("Chance to Fake Attack")
                    .defineInRange("chanceFakeAttack", 0.3, 0.0, 1.0);
            chanceRun = COMMON_BUILDER.comment("Chance run")
                    .defineInRange("chanceRun", 0.4, 0.0, 1.0);
            chanceNothing = COMMON_BUILDER.comment("To do nothing")
                    .defineInRange("chanceNothing", 0.1, 0.0, 1.0);
            chancePortal = COMMON_BUILDER.comment("Chance for a Portal to spawn in the wall")
                    .defineInRange("chancePortal", 0.9, 0.0, 1.0);
            chanceWithoutPortal = COMMON_BUILDER.comment("For no portal to spawn")
                    .defineInRange("chanceWithoutPortal", 1.0, 0.0, 1.0);
            // The two range checks are separate, so nothing keeps From at or below Before; the
            // defaults 1200 and 1800 ticks are 60 and 90 seconds.
            portalCooldownFrom = COMMON_BUILDER.comment("Portal spawn frequency. From:")
                    .defineInRange("portalCooldownFrom", 1200, 0, 9999999);
            portalCooldownBefore = COMMON_BUILDER.comment("Portal spawn frequency. Before:")
                    .defineInRange("portalCooldownBefore", 1800, 0, 9999999);
            // The defaults 8400 and 10400 ticks are 7 minutes and about 8.7 minutes.
            spawnCooldownFrom = COMMON_BUILDER.comment("Entity Spawn frequency. From:")
                    .defineInRange("spawnCooldownFrom", 8400, 0, 9999999);
            spawnCooldownBefore = COMMON_BUILDER.comment("Entity spawn frequency. Before:")
                    .defineInRange("spawnCooldownBefore", 10400, 0, 9999999);
            chanceSpawn = COMMON_BUILDER.comment("Chance Entity spawn")
                    .defineInRange("chanceSpawn", 0.1, 0.0, 1.0);
            // The default 1200 ticks is 60 seconds.
            attackMaxDuration = COMMON_BUILDER.comment("Maximum following time")
                    .defineInRange("attackMaxDuration", 1200, 0, 9999999);
            ambientSoundDelay = COMMON_BUILDER.comment("How many ticks should there be between sounds? (ticks)")
                    .defineInRange("ambientSoundDelay", 1200, 0, 9999999);

            COMMON_BUILDER.pop();
        }
    }

    public static final General general;
    public static final ForgeConfigSpec COMMON_CONFIG;

    /**
     * This initializer runs before the static block below because static initialization follows
     * textual order; moving the block above it would hand General a null builder.
     */
    private static final ForgeConfigSpec.Builder COMMON_BUILDER = new ForgeConfigSpec.Builder();

    static {
        general = new General();
        // build must come after General's constructor so the spec contains every defined entry.
        COMMON_CONFIG = COMMON_BUILDER.build();
    }
}

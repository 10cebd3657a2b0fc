/*
 * Builds a Cloth Config settings screen that edits the values held in Config.general, spread over
 * four categories: options, attributes, behavior and cooldowns. Each entry reads its current value
 * from Config.general when the screen is built and offers that value's default for reset. On save,
 * each entry writes back through the value's own set method. Both create overloads lead to the
 * same builder path, and the Minecraft argument is never used.
 */
package com.dranomex.grievermod.config.cloth;

import com.dranomex.grievermod.config.Config;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Holds only static factory methods and keeps no state, so each call builds a new screen from the
 * config values as they stand at that moment.
 */
public class ClothConfigScreenMaker {
    /**
     * Overload for callers that hand over the client instance as well; mc is ignored and the work
     * goes to create(Screen).
     */
    public static Screen create(Minecraft mc, Screen screen) {
        return create(screen);
    }

    /**
     * Assembles every category and entry on one ConfigBuilder and returns the built screen; the
     * given screen becomes the parent that the config screen goes back to.
     */
    public static Screen create(Screen screen) {
    	
    	// The title and every label below come from translation keys through Component.m_237115_,
    	// so the text shown depends on the language files.
    	ConfigBuilder builder = ConfigBuilder.create()
    			.setParentScreen(screen)
    			.setTitle(Component.m_237115_("config.name"));

        // One entry builder serves every field below; it is taken from this builder so that the
        // entries belong to this screen.
        ConfigEntryBuilder entryBuilder = builder.entryBuilder();
        
        // The variable names do not all match their keys: chances uses the behavior key, and
        // entityAttributes and entityOptions hold the attributes and options keys.
        ConfigCategory entityOptions = builder.getOrCreateCategory(Component.m_237115_("config.category.options"));
        ConfigCategory entityAttributes = builder.getOrCreateCategory(Component.m_237115_("config.category.attributes"));
        ConfigCategory chances = builder.getOrCreateCategory(Component.m_237115_("config.category.behavior"));
        ConfigCategory cooldowns = builder.getOrCreateCategory(Component.m_237115_("config.category.cooldowns"));
        
        
        // Double fields take float bounds, which widen to 0.0 and 100.0 as doubles. The starting
        // value is read once here with get(), so a config change made while the screen is open
        // will not show until the screen is rebuilt.
        entityOptions.addEntry(entryBuilder.startDoubleField(Component.m_237115_("config.knockbackResistance"), Config.general.knockbackResistance.get())
        		.setMin(0.0f).setMax(100.0f)
        		.setSaveConsumer(Config.general.knockbackResistance::set)
        		.setDefaultValue(Config.general.knockbackResistance.getDefault())
        		.build()
        		);
        // Same pattern as above: the range is 0 to 100, the save consumer is the config value's
        // set method, and the default comes from getDefault().
        entityOptions.addEntry(entryBuilder.startDoubleField(Component.m_237115_("config.attackDamage"), Config.general.attackDamage.get())
        		.setMin(0.0f).setMax(100.0f)
        		.setSaveConsumer(Config.general.attackDamage::set)
        		.setDefaultValue(Config.general.attackDamage.getDefault())
        		.build()
        		);
        entityOptions.addEntry(entryBuilder.startDoubleField(Component.m_237115_("config.armor"), Config.general.armor.get())
        		.setMin(0.0f).setMax(100.0f)
        		.setSaveConsumer(Config.general.armor::set)
        		.setDefaultValue(Config.general.armor.getDefault())
        		.build()
        		);
        entityOptions.addEntry(entryBuilder.startDoubleField(Component.m_237115_("config.armorToughness"), Config.general.armorToughness.get())
        		.setMin(0.0f).setMax(100.0f)
        		.setSaveConsumer(Config.general.armorToughness::set)
        		.setDefaultValue(Config.general.armorToughness.getDefault())
        		.build()
        		);
        // The label key is maxHealth but the value bound is Config.general.maxHp; the key and the
        // field name differ, and they are linked only here.
        entityOptions.addEntry(entryBuilder.startDoubleField(Component.m_237115_("config.maxHealth"), Config.general.maxHp.get())
        		.setMin(0.0f).setMax(100.0f)
        		.setSaveConsumer(Config.general.maxHp::set)
        		.setDefaultValue(Config.general.maxHp.getDefault())
        		.build()
        		);
        entityOptions.addEntry(entryBuilder.startDoubleField(Component.m_237115_("config.followRange"), Config.general.followRange.get())
        		.setMin(0.0f).setMax(100.0f)
        		.setSaveConsumer(Config.general.followRange::set)
        		.setDefaultValue(Config.general.followRange.getDefault())
        		.build()
        		);
        // This is the one integer field in the options category; it keeps the same 0 to 100 range
        // but accepts whole numbers only.
        entityOptions.addEntry(entryBuilder.startIntField(Component.m_237115_("config.attackSpeed"), Config.general.attackSpeed.get())
        		.setMin(0).setMax(100)
        		.setSaveConsumer(Config.general.attackSpeed::set)
        		.setDefaultValue(Config.general.attackSpeed.getDefault())
        		.build()
        		);
        
        // A toggle with no range: the label key doesDespawn maps to the isDisspawn value.
        entityOptions.addEntry(entryBuilder.startBooleanToggle(Component.m_237115_("config.doesDespawn"), Config.general.isDisspawn.get())
        		.setSaveConsumer(Config.general.isDisspawn::set)
        		.setDefaultValue(Config.general.isDisspawn.getDefault())
        		.build()
        		);
        // The whole biome list is edited as one free-text string with no length or format check
        // here, so any parsing of the list is left to the code that reads
        // Config.general.biomeList.
        entityOptions.addEntry(entryBuilder.startStrField(Component.m_237115_("config.biomeList"), Config.general.biomeList.get())
        		.setSaveConsumer(Config.general.biomeList::set)
        		.setDefaultValue(Config.general.biomeList.getDefault())
        		.build()
        		);
        
        
        // The attributes category starts here; the three speed values are doubles limited to 0 to
        // 100 like the options.
        entityAttributes.addEntry(entryBuilder.startDoubleField(Component.m_237115_("config.speed"), Config.general.speed.get())
        		.setMin(0.0f).setMax(100.0f)
        		.setSaveConsumer(Config.general.speed::set)
        		.setDefaultValue(Config.general.speed.getDefault())
        		.build()
        		);
        entityAttributes.addEntry(entryBuilder.startDoubleField(Component.m_237115_("config.speedIdle"), Config.general.speedIdle.get())
        		.setMin(0.0f).setMax(100.0f)
        		.setSaveConsumer(Config.general.speedIdle::set)
        		.setDefaultValue(Config.general.speedIdle.getDefault())
        		.build()
        		);
        entityAttributes.addEntry(entryBuilder.startDoubleField(Component.m_237115_("config.speedNearTarget"), Config.general.speedNearTarget.get())
        		.setMin(0.0f).setMax(100.0f)
        		.setSaveConsumer(Config.general.speedNearTarget::set)
        		.setDefaultValue(Config.general.speedNearTarget.getDefault())
        		.build()
        		);
        // These int fields are capped at 100 like the doubles above. -1 turns the slowdown off.
        entityAttributes.addEntry(entryBuilder.startIntField(Component.m_237115_("config.slowdownLevel2x2"), Config.general.slowdownLevel2x2.get())
        		.setMin(-1).setMax(100)
        		.setSaveConsumer(Config.general.slowdownLevel2x2::set)
        		.setDefaultValue(Config.general.slowdownLevel2x2.getDefault())
        		.build()
        		);
        // Unlike the slowdown field above, this integer has a lower bound of 0, so negative
        // durations are rejected.
        entityAttributes.addEntry(entryBuilder.startIntField(Component.m_237115_("config.sonicBoomDuration"), Config.general.sonicBoomDuration.get())
        		.setMin(0).setMax(100)
        		.setSaveConsumer(Config.general.sonicBoomDuration::set)
        		.setDefaultValue(Config.general.sonicBoomDuration.getDefault())
        		.build()
        		);
        
        // Each behavior chance is bounded on its own to 0 to 100. Nothing here ties them together,
        // so for example chanceRun 80 and chanceAttack 80 can both be saved even though they add
        // up to 160.
        chances.addEntry(entryBuilder.startDoubleField(Component.m_237115_("config.chanceSpawn"), Config.general.chanceSpawn.get())
        		.setMin(0.0f).setMax(100.0f)
        		.setSaveConsumer(Config.general.chanceSpawn::set)
        		.setDefaultValue(Config.general.chanceSpawn.getDefault())
        		.build()
        		);
        chances.addEntry(entryBuilder.startDoubleField(Component.m_237115_("config.chanceRun"), Config.general.chanceRun.get())
        		.setMin(0.0f).setMax(100.0f)
        		.setSaveConsumer(Config.general.chanceRun::set)
        		.setDefaultValue(Config.general.chanceRun.getDefault())
        		.build()
        		);
        chances.addEntry(entryBuilder.startDoubleField(Component.m_237115_("config.chanceAttack"), Config.general.chanceAttack.get())
        		.setMin(0.0f).setMax(100.0f)
        		.setSaveConsumer(Config.general.chanceAttack::set)
        		.setDefaultValue(Config.general.chanceAttack.getDefault())
        		.build()
        		);
        chances.addEntry(entryBuilder.startDoubleField(Component.m_237115_("config.chanceFakeAttack"), Config.general.chanceFakeAttack.get())
        		.setMin(0.0f).setMax(100.0f)
        		.setSaveConsumer(Config.general.chanceFakeAttack::set)
        		.setDefaultValue(Config.general.chanceFakeAttack.getDefault())
        		.build()
        		);
        chances.addEntry(entryBuilder.startDoubleField(Component.m_237115_("config.chanceNothing"), Config.general.chanceNothing.get())
        		.setMin(0.0f).setMax(100.0f)
        		.setSaveConsumer(Config.general.chanceNothing::set)
        		.setDefaultValue(Config.general.chanceNothing.getDefault())
        		.build()
        		);
        // chancePortal and chanceWithoutPortal are separate values with separate bounds; the
        // screen does not make one follow from the other.
        chances.addEntry(entryBuilder.startDoubleField(Component.m_237115_("config.chancePortal"), Config.general.chancePortal.get())
        		.setMin(0.0f).setMax(100.0f)
        		.setSaveConsumer(Config.general.chancePortal::set)
        		.setDefaultValue(Config.general.chancePortal.getDefault())
        		.build()
        		);
        chances.addEntry(entryBuilder.startDoubleField(Component.m_237115_("config.chanceWithoutPortal"), Config.general.chanceWithoutPortal.get())
        		.setMin(0.0f).setMax(100.0f)
        		.setSaveConsumer(Config.general.chanceWithoutPortal::set)
        		.setDefaultValue(Config.general.chanceWithoutPortal.getDefault())
        		.build()
        		);
        
        
        // Cooldown fields set only a minimum of 0 and no maximum, so any non-negative int up to
        // Integer.MAX_VALUE can be entered.
        cooldowns.addEntry(entryBuilder.startIntField(Component.m_237115_("config.portalCooldownFrom"), Config.general.portalCooldownFrom.get())
        		.setMin(0)
        		.setSaveConsumer(Config.general.portalCooldownFrom::set)
        		.setDefaultValue(Config.general.portalCooldownFrom.getDefault())
        		.build()
        		);
        cooldowns.addEntry(entryBuilder.startIntField(Component.m_237115_("config.portalCooldownBefore"), Config.general.portalCooldownBefore.get())
        		.setMin(0)
        		.setSaveConsumer(Config.general.portalCooldownBefore::set)
        		.setDefaultValue(Config.general.portalCooldownBefore.getDefault())
        		.build()
        		);
        // The From and Before pair are checked independently, so this screen accepts a From value
        // larger than its Before value.
        cooldowns.addEntry(entryBuilder.startIntField(Component.m_237115_("config.spawnCooldownFrom"), Config.general.spawnCooldownFrom.get())
        		.setMin(0)
        		.setSaveConsumer(Config.general.spawnCooldownFrom::set)
        		.setDefaultValue(Config.general.spawnCooldownFrom.getDefault())
        		.build()
        		);
        cooldowns.addEntry(entryBuilder.startIntField(Component.m_237115_("config.spawnCooldownBefore"), Config.general.spawnCooldownBefore.get())
        		.setMin(0)
        		.setSaveConsumer(Config.general.spawnCooldownBefore::set)
        		.setDefaultValue(Config.general.spawnCooldownBefore.getDefault())
        		.build()
        		);
        cooldowns.addEntry(entryBuilder.startIntField(Component.m_237115_("config.attackMaxDuration"), Config.general.attackMaxDuration.get())
        		.setMin(0)
        		.setSaveConsumer(Config.general.attackMaxDuration::set)
        		.setDefaultValue(Config.general.attackMaxDuration.getDefault())
        		.build()
        		);
        // The last cooldown entry has the same open-ended range; the order of addEntry calls sets
        // the order in which the fields appear within the category.
        cooldowns.addEntry(entryBuilder.startIntField(Component.m_237115_("config.ambientSoundDelay"), Config.general.ambientSoundDelay.get())
        		.setMin(0)
        		.setSaveConsumer(Config.general.ambientSoundDelay::set)
        		.setDefaultValue(Config.general.ambientSoundDelay.getDefault())
        		.build()
        		);
        
        

        // Building makes the screen. No value changes until the user saves, and then each entry's
        // save consumer writes its value into Config.general.
        return builder.build();
    }
}

/*
 * Registers the demogorgon entity's attribute set on the mod event bus, with every value read from
 * the loaded config. Attribute creation and config loading can arrive in either order, so both
 * handlers share the static eventEntity and configLoaded, and the attributes are put once both
 * have happened.
 */
package com.dranomex.grievermod.events;

import com.dranomex.grievermod.config.Config;
import com.dranomex.grievermod.registry.EntityRegistry;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

/**
 * Subscribes the static handlers to the mod bus, which carries both the attribute creation and the
 * config events.
 */
@Mod.EventBusSubscriber(modid = "demogorgon", bus = Mod.EventBusSubscriber.Bus.MOD)
public class CommonListener {

    /**
     * Holds the attribute event until the config is loaded. Whichever of the two comes second
     * puts the attributes, so they are registered in either order.
     */
    private static EntityAttributeCreationEvent eventEntity;
    /**
     * Set by the first config event and never cleared here, so an attribute event that arrives
     * later puts the attributes at once.
     */
    private static boolean configLoaded;

    @SubscribeEvent(priority = EventPriority.NORMAL)
    public static void registerEntityAttributes(EntityAttributeCreationEvent event) {
        eventEntity = event;
        // onModConfig never reads its argument, so null is passed.
        if (configLoaded) onModConfig(null);
    }

    @SubscribeEvent
    public static void onModConfig(final ModConfigEvent event) {
        configLoaded = true;
        // Before the attribute event arrives, config events only set the flag. Every config event
        // after it puts the attributes again with the current config values.
        if (eventEntity == null) return;
        // The builder starts from the PathfinderMob base set, overrides eight attributes with
        // Config.general values, and is finished by m_22265_ before being stored for
        // DEMOGORGON_ENTITY.
        eventEntity.put(
                EntityRegistry.DEMOGORGON_ENTITY.get(),
                PathfinderMob.m_21552_()
                        .m_22268_(
                                Attributes.f_22277_,
                                Config.general.followRange.get()
                        )
                        .m_22268_(
                                Attributes.f_22276_,
                                Config.general.maxHp.get()
                        )
                        .m_22268_(
                                Attributes.f_22284_,
                                Config.general.armor.get()
                        )
                        .m_22268_(
                                Attributes.f_22285_,
                                Config.general.armorToughness.get()
                        )
                        .m_22268_(
                                Attributes.f_22281_,
                                Config.general.attackDamage.get()
                        )
                        .m_22268_(
                                Attributes.f_22278_,
                                Config.general.knockbackResistance.get()
                        )
                        .m_22268_(
                                Attributes.f_22279_,
                                Config.general.speed.get()
                        )
                        .m_22268_(
                                Attributes.f_22283_,
                                Config.general.attackSpeed.get()
                        )
                        .m_22265_()
        );
    }
}

/*
 * Keeps the entity-type deferred register for the "demogorgon" namespace with a single monster
 * entry built from GeoDemogorgonEntity's constructor. Its entries only resolve once ENTITIES is
 * registered on the mod event bus.
 */
package com.dranomex.grievermod.registry;

import com.dranomex.grievermod.entity.GeoDemogorgonEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EntityRegistry
{
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "demogorgon");

    /**
     * The id is "deep_dweller", not the field name, giving demogorgon:deep_dweller. The supplier
     * runs lazily during registration, and the final builder argument repeats that same path.
     */
    public static final RegistryObject<EntityType<GeoDemogorgonEntity>> DEMOGORGON_ENTITY = ENTITIES.register("deep_dweller", () ->
            (EntityType.Builder.m_20704_(GeoDemogorgonEntity::new, MobCategory.MONSTER).m_20699_(0.9F, 0.9F)).m_20712_("deep_dweller"));
}

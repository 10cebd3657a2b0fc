/*
 * Registers one particle type under "demogorgon". Because the class subscribes to the mod bus,
 * Forge calls its handler to attach the client-side factory once particle providers are requested.
 */
package com.dranomex.grievermod.registry;

import com.dranomex.grievermod.client.particle.LaserParticle;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "demogorgon", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ParticleRegistry
{
    public static final DeferredRegister<ParticleType<?>> PARTICLES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "demogorgon");

    public static final RegistryObject<SimpleParticleType> LASER = PARTICLES.register("laser_particle", () -> new SimpleParticleType(true));


    @SubscribeEvent
    public static void onRegisterParticleProviders(final RegisterParticleProvidersEvent event) {
        // Calling get() here relies on particle types already being registered when this event
        // fires. Otherwise the RegistryObject holds nothing and get() throws.
        // LaserParticle.Provider::new is the factory that receives the sprite set for LASER.
        event.register(LASER.get(), LaserParticle.Provider::new);
    }
}

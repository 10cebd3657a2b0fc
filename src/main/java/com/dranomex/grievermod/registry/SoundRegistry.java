/*
 * Registers twelve sound events under "demogorgon". Each event's ResourceLocation repeats its
 * registry id, so the mod's sound definitions must use exactly these names for any of them to
 * play.
 */
package com.dranomex.grievermod.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SoundRegistry
{

    /**
     * Every entry pairs the register's namespace with the same path as its id. A mismatch would
     * register the event under one name while it looks up a different sound key.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "demogorgon");
    /**
     * Some field names differ from their ids: WALK is "step" and LASERMEAB is "laserbeam". When
     * matching fields to asset files, go by the string.
     */
    public static RegistryObject<SoundEvent> WALK = SOUNDS.register("step", () -> new SoundEvent(new ResourceLocation("demogorgon", "step")));
    public static RegistryObject<SoundEvent> SCREAMING = SOUNDS.register("screaming", () -> new SoundEvent(new ResourceLocation("demogorgon", "screaming")));
    /**
     * The four numbered screams are separate events, so choosing among them, randomly or
     * otherwise, is up to the code that plays them.
     */
    public static RegistryObject<SoundEvent> SCREAM1 = SOUNDS.register("scream1", () -> new SoundEvent(new ResourceLocation("demogorgon", "scream1")));
    public static RegistryObject<SoundEvent> SCREAM2 = SOUNDS.register("scream2", () -> new SoundEvent(new ResourceLocation("demogorgon", "scream2")));
    public static RegistryObject<SoundEvent> SCREAM3 = SOUNDS.register("scream3", () -> new SoundEvent(new ResourceLocation("demogorgon", "scream3")));
    public static RegistryObject<SoundEvent> SCREAM4 = SOUNDS.register("scream4", () -> new SoundEvent(new ResourceLocation("demogorgon", "scream4")));
    public static RegistryObject<SoundEvent> PORTAL_CRAWL = SOUNDS.register("portal_crawl", () -> new SoundEvent(new ResourceLocation("demogorgon", "portal_crawl")));
    public static RegistryObject<SoundEvent> LASERMEAB = SOUNDS.register("laserbeam", () -> new SoundEvent(new ResourceLocation("demogorgon", "laserbeam")));
    public static RegistryObject<SoundEvent> ATTACK_SLOW = SOUNDS.register("attack_slow", () -> new SoundEvent(new ResourceLocation("demogorgon", "attack_slow")));
    public static RegistryObject<SoundEvent> ATTACK_MOUTH = SOUNDS.register("attack_mouth", () -> new SoundEvent(new ResourceLocation("demogorgon", "attack_mouth")));
    public static RegistryObject<SoundEvent> CAVENOISE = SOUNDS.register("cavenoise", () -> new SoundEvent(new ResourceLocation("demogorgon", "cavenoise")));
    public static RegistryObject<SoundEvent> CHASE = SOUNDS.register("chase", () -> new SoundEvent(new ResourceLocation("demogorgon", "chase")));

}

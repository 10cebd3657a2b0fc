/*
 * Declares the item and block registers for the "demogorgon" namespace: a spawn egg for the entity
 * in EntityRegistry, plus a standing and wall torch pair with one shared item. Every entry is a
 * lazy supplier, so items reach blocks and entities only through RegistryObject handles. Building
 * the torch item then depends on Forge registering blocks before items, since its supplier calls
 * get() on both torch blocks.
 */
package com.dranomex.grievermod.registry;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.StandingAndWallBlockItem;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.TorchBlock;
import net.minecraft.world.level.block.WallTorchBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ItemRegistry
{
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "demogorgon");
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "demogorgon");


    /**
     * ForgeSpawnEggItem receives the RegistryObject itself rather than get(), so the entity type
     * is resolved later and need not exist yet. The two hex values are the egg's two colours.
     */
    public static final RegistryObject<Item> GRIEVER_SPAWN_EGG = ITEMS.register("deep_dweller_spawn_egg", () ->
            new ForgeSpawnEggItem(EntityRegistry.DEMOGORGON_ENTITY, 0x120C07, 0x524944, (new Item.Properties()).m_41491_(CreativeModeTab.f_40753_)));

    // TORCH and TORCH_WALL are declared below, so they are referenced through the class name
    public static final RegistryObject<BlockItem> TORCH_ITEM = ITEMS.register("torch", () ->
            new StandingAndWallBlockItem(ItemRegistry.TORCH.get(), ItemRegistry.TORCH_WALL.get(), new Item.Properties().m_41491_(CreativeModeTab.f_40750_)));

    /**
     * Both torch blocks use an identical property chain and particle, so a change to one should be
     * copied to the other. The id "torch" can match the item's because blocks and items live in
     * separate registries.
     */
    public static final RegistryObject<Block> TORCH = BLOCKS.register("torch",
            () -> new TorchBlock(
                    BlockBehaviour.Properties.m_60939_(Material.f_76310_).m_60910_().m_60966_().m_60953_(value -> 5).m_60918_(SoundType.f_56736_), ParticleTypes.f_123744_
                    ));
    /**
     * Registered as "wall_torch". The torch item hands both blocks to StandingAndWallBlockItem,
     * which places this one when the player targets a wall face.
     */
    public static final RegistryObject<Block> TORCH_WALL = BLOCKS.register("wall_torch",
            () -> new WallTorchBlock(
                    BlockBehaviour.Properties.m_60939_(Material.f_76310_).m_60910_().m_60966_().m_60953_(value -> 5).m_60918_(SoundType.f_56736_), ParticleTypes.f_123744_
            ));



}

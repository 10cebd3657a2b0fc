// Stand-in for Minecraft's Blocks: the few vanilla blocks the mod and the host's world use.
package net.minecraft.world.level.block;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block f_50016_ = register("air", new Block(Properties.m_60939_(Material.f_76310_).m_60910_()));
    public static final Block f_50069_ = register("stone", new Block(Properties.m_60939_(Material.STONE)), BlockTags.f_144282_);
    /**
     * Water is a plain block without collision here, not Minecraft's fluid block.
     */
    public static final Block f_49990_ = register("water", new Block(Properties.m_60939_(Material.f_76310_).m_60910_()));
    public static final Block f_220855_ = register("sculk", new Block(Properties.m_60939_(Material.STONE)));
    public static final Block f_50081_ = register("torch", new TorchBlock(Properties.m_60939_(Material.f_76310_).m_60910_().m_60953_(state -> 14), ParticleTypes.f_123744_));
    public static final Block f_50082_ = register("wall_torch", new WallTorchBlock(Properties.m_60939_(Material.f_76310_).m_60910_().m_60953_(state -> 14), ParticleTypes.f_123744_));
    public static final Block f_50139_ = register("soul_torch", new TorchBlock(Properties.m_60939_(Material.f_76310_).m_60910_().m_60953_(state -> 10), ParticleTypes.f_123744_));

    @SafeVarargs
    private static Block register(String name, Block block, TagKey<Block>... tags) {
        // Blocks carry only the tags listed here, far fewer than Minecraft gives them.
        block.tags.addAll(java.util.List.of(tags));
        return ForgeRegistries.BLOCKS.register(new ResourceLocation(name), block);
    }
}

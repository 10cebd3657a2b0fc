// Stand-in for Minecraft's BlockTags: the two mining tags the mod checks ground against.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {
    public static final TagKey<Block> f_144282_ = new TagKey<>(new ResourceLocation("mineable/pickaxe"));
    public static final TagKey<Block> f_144283_ = new TagKey<>(new ResourceLocation("mineable/shovel"));
}

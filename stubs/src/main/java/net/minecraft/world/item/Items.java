// Stand-in for Minecraft's Items: the shield a player can raise.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_42740_ = ForgeRegistries.ITEMS.register(new ResourceLocation("shield"), new Item(new Item.Properties()));
}

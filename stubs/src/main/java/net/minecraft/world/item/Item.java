// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;

public class Item {
    public Item(Properties properties) {
    }

    public InteractionResult m_6225_(UseOnContext context) {
        return InteractionResult.PASS;
    }

    public static class Properties {
        /**
         * Ignores the tab, which Minecraft stores.
         */
        public Properties m_41491_(CreativeModeTab tab) {
            return this;
        }
    }
}

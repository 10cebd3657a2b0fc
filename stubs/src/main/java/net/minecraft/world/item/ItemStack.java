// Stand-in for Minecraft's ItemStack: an item in a hand.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null);
    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    /**
     * Stacks have no count here; Minecraft also treats zero-size stacks as empty.
     */
    public boolean m_41619_() {
        return item == null;
    }

    public boolean m_150930_(Item other) {
        return item == other;
    }

    public InteractionResult m_41661_(UseOnContext context) {
        return item.m_6225_(context);
    }
}

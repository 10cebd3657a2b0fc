// Stand-in for Minecraft's CreativeModeTab; there is no creative menu here.
package net.minecraft.world.item;

public class CreativeModeTab {
    public static final CreativeModeTab f_40750_ = new CreativeModeTab();
    public static final CreativeModeTab f_40753_ = new CreativeModeTab();
}

// Stand-in for Minecraft's PositionSource: where a listener hears from.
package net.minecraft.world.level.gameevent;

public interface PositionSource {
}

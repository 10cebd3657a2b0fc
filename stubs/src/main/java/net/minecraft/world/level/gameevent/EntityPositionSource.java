// Stand-in for Minecraft's EntityPositionSource: hearing from an entity, at a height above its feet.
package net.minecraft.world.level.gameevent;

import net.minecraft.world.entity.Entity;

public record EntityPositionSource(Entity entity, float yOffset) implements PositionSource {
}

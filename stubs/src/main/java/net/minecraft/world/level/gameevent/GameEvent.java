// Stand-in for Minecraft's GameEvent; the host sends no game events.
package net.minecraft.world.level.gameevent;

public class GameEvent {
    public record Context() {
    }
}

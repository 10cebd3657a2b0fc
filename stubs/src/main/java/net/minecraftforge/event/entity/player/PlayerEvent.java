// Stand-in for Forge's PlayerEvent and its PlayerLoggedInEvent.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class PlayerEvent extends Event {
    /**
     * Drops the player, which Forge's event keeps.
     */
    public PlayerEvent(Player player) {
    }

    public static class PlayerLoggedInEvent extends PlayerEvent {
        public PlayerLoggedInEvent(Player player) {
            super(player);
        }
    }
}

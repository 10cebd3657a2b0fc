// Stand-in for Minecraft's ServerPlayer: the joined player on the server.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    public boolean m_143403_(GameType gameMode) {
        this.gameMode = gameMode;
        return true;
    }
}

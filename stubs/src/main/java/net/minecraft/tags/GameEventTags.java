// Stand-in for Minecraft's GameEventTags.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.gameevent.GameEvent;

public class GameEventTags {
    public static final TagKey<GameEvent> f_215853_ = new TagKey<>(new ResourceLocation("warden_can_listen"));
}

// Stand-in for Minecraft's MemoryModuleType: the memories the mod's brain uses.
package net.minecraft.world.entity.ai.memory;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Unit;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.behavior.PositionTracker;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.pathfinder.Path;

/**
 * Minecraft builds each memory type with an optional save codec and defines many more types than
 * this stub.
 */
public class MemoryModuleType<U> {
    public static final MemoryModuleType<List<LivingEntity>> f_148204_ = new MemoryModuleType<>("nearest_living_entities");
    public static final MemoryModuleType<NearestVisibleLivingEntities> f_148205_ = new MemoryModuleType<>("nearest_visible_living_entities");
    public static final MemoryModuleType<Player> f_26368_ = new MemoryModuleType<>("nearest_visible_player");
    public static final MemoryModuleType<Player> f_148206_ = new MemoryModuleType<>("nearest_visible_targetable_player");
    public static final MemoryModuleType<LivingEntity> f_26333_ = new MemoryModuleType<>("nearest_visible_nemesis");
    public static final MemoryModuleType<PositionTracker> f_26371_ = new MemoryModuleType<>("look_target");
    public static final MemoryModuleType<WalkTarget> f_26370_ = new MemoryModuleType<>("walk_target");
    public static final MemoryModuleType<Long> f_26326_ = new MemoryModuleType<>("cant_reach_walk_target_since");
    public static final MemoryModuleType<Path> f_26377_ = new MemoryModuleType<>("path");
    public static final MemoryModuleType<LivingEntity> f_26372_ = new MemoryModuleType<>("attack_target");
    public static final MemoryModuleType<Boolean> f_26373_ = new MemoryModuleType<>("attack_cooling_down");
    public static final MemoryModuleType<LivingEntity> f_148194_ = new MemoryModuleType<>("nearest_attackable");
    public static final MemoryModuleType<LivingEntity> f_217782_ = new MemoryModuleType<>("roar_target");
    public static final MemoryModuleType<BlockPos> f_217783_ = new MemoryModuleType<>("disturbance_location");
    public static final MemoryModuleType<Unit> f_217784_ = new MemoryModuleType<>("recent_projectile");
    public static final MemoryModuleType<Unit> f_217785_ = new MemoryModuleType<>("is_sniffing");
    public static final MemoryModuleType<Unit> f_217786_ = new MemoryModuleType<>("is_emerging");
    public static final MemoryModuleType<Unit> f_217769_ = new MemoryModuleType<>("roar_sound_delay");
    public static final MemoryModuleType<Unit> f_217770_ = new MemoryModuleType<>("dig_cooldown");
    public static final MemoryModuleType<Unit> f_217771_ = new MemoryModuleType<>("roar_sound_cooldown");
    public static final MemoryModuleType<Unit> f_217772_ = new MemoryModuleType<>("sniff_cooldown");
    public static final MemoryModuleType<Unit> f_217773_ = new MemoryModuleType<>("touch_cooldown");
    public static final MemoryModuleType<Unit> f_217774_ = new MemoryModuleType<>("vibration_cooldown");
    public static final MemoryModuleType<Unit> f_217775_ = new MemoryModuleType<>("sonic_boom_cooldown");
    public static final MemoryModuleType<Unit> f_217776_ = new MemoryModuleType<>("sonic_boom_sound_cooldown");
    public static final MemoryModuleType<Unit> f_217777_ = new MemoryModuleType<>("sonic_boom_sound_delay");
    private final String name;

    public MemoryModuleType(String name) {
        this.name = name;
    }

    /**
     * Minecraft returns the registry id, with its namespace, rather than a bare name.
     */
    public String toString() {
        return name;
    }
}

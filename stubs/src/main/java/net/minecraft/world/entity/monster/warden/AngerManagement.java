// Stand-in for Minecraft's AngerManagement: anger points per suspect (up to 150), fading by one each
// tick call, and their codec.
package net.minecraft.world.entity.monster.warden;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;

import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class AngerManagement {
    private static final int MAX_ANGER = 150;
    private final Predicate<Entity> filter;
    private final Map<UUID, Integer> angerByUuid = new LinkedHashMap<>();
    private final Map<UUID, Entity> entities = new HashMap<>();

    public AngerManagement(Predicate<Entity> filter, List<Pair<UUID, Integer>> suspects) {
        this.filter = filter;
        suspects.forEach(pair -> angerByUuid.put(pair.getFirst(), pair.getSecond()));
    }

    /**
     * Saves a compound keyed by UUID string, whereas Minecraft saves a suspects list of uuid and
     * anger records, so saved data does not carry over.
     */
    public static Codec<AngerManagement> m_219277_(Predicate<Entity> filter) {
        return Codec.<AngerManagement, CompoundTag>of(anger -> {
            CompoundTag tag = new CompoundTag();
            anger.angerByUuid.forEach((uuid, value) -> tag.m_128405_(uuid.toString(), value));
            return tag;
        }, tag -> new AngerManagement(filter, tag.m_128431_().stream().map(key -> Pair.of(UUID.fromString(key), tag.m_128451_(key))).toList()));
    }

    public void m_219263_(ServerLevel level, Predicate<Entity> filter) {
        angerByUuid.keySet().forEach(uuid -> entities.computeIfAbsent(uuid, level::m_8791_));
        angerByUuid.replaceAll((uuid, anger) -> anger - 1);
        angerByUuid.entrySet().removeIf(e -> e.getValue() <= 0 || entities.get(e.getKey()) != null && !filter.test(entities.get(e.getKey())));
        entities.keySet().retainAll(angerByUuid.keySet());
    }

    public int m_219268_(Entity entity, int amount) {
        entities.put(entity.m_20148_(), entity);
        return angerByUuid.merge(entity.m_20148_(), amount, (a, b) -> Math.min(MAX_ANGER, a + b));
    }

    public void m_219266_(@Nullable Entity entity) {
        if (entity == null) return;
        angerByUuid.remove(entity.m_20148_());
        entities.remove(entity.m_20148_());
    }

    /**
     * With no entity, the anger of the only suspect, or 0 when there are none or several.
     */
    public int m_219286_(@Nullable Entity entity) {
        // For a null entity Minecraft returns the highest anger held, whatever the number of
        // suspects.
        if (entity == null) return angerByUuid.size() == 1 ? angerByUuid.values().iterator().next() : 0;
        return angerByUuid.getOrDefault(entity.m_20148_(), 0);
    }

    public Optional<LivingEntity> m_219256_() {
        return angerByUuid.entrySet().stream().sorted(Map.Entry.<UUID, Integer>comparingByValue(Comparator.reverseOrder()))
                .map(e -> entities.get(e.getKey())).filter(e -> e instanceof LivingEntity && filter.test(e)).map(e -> (LivingEntity) e).findFirst();
    }
}

// Stand-in for Minecraft's Brain: memories with expiry, sensors, and behaviours grouped in core,
// default and conditional activities.
package net.minecraft.world.entity.ai;

import com.google.common.collect.ImmutableList;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Dynamic;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.behavior.Behavior;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.minecraft.world.entity.ai.sensing.Sensor;
import net.minecraft.world.entity.ai.sensing.SensorType;
import net.minecraft.world.entity.schedule.Activity;

public class Brain<E extends LivingEntity> {
    private static final class Memory {
        private final Object value;
        private long ttl;

        Memory(Object value, long ttl) {
            this.value = value;
            this.ttl = ttl;
        }
    }

    private record Entry<E extends LivingEntity>(int priority, Activity activity, Behavior<? super E> behavior) {
    }

    private final Map<MemoryModuleType<?>, Optional<Memory>> memories = new HashMap<>();
    private final List<Sensor<? super E>> sensors = new ArrayList<>();
    private final List<Entry<E>> behaviors = new ArrayList<>();
    private final Map<Activity, Set<Pair<MemoryModuleType<?>, MemoryStatus>>> requirements = new HashMap<>();
    private final Map<Activity, Set<MemoryModuleType<?>>> erasedWhenStopped = new HashMap<>();
    private final Set<Activity> coreActivities = new HashSet<>();
    private final Set<Activity> activeActivities = new LinkedHashSet<>();
    private Activity defaultActivity = Activity.f_37979_;

    private Brain(Collection<? extends MemoryModuleType<?>> memoryTypes, Collection<? extends SensorType<? extends Sensor<? super E>>> sensorTypes) {
        memoryTypes.forEach(type -> memories.put(type, Optional.empty()));
        for (SensorType<? extends Sensor<? super E>> type : sensorTypes) {
            Sensor<? super E> sensor = type.m_26827_();
            sensors.add(sensor);
            sensor.m_7163_().forEach(memory -> memories.putIfAbsent(memory, Optional.empty()));
        }
    }

    public static <E extends LivingEntity> Provider<E> m_21923_(Collection<? extends MemoryModuleType<?>> memoryTypes, Collection<? extends SensorType<? extends Sensor<? super E>>> sensorTypes) {
        return new Provider<>(memoryTypes, sensorTypes);
    }

    public boolean m_21874_(MemoryModuleType<?> type) {
        return m_21876_(type, MemoryStatus.VALUE_PRESENT);
    }

    @SuppressWarnings("unchecked")
    public <U> Optional<U> m_21952_(MemoryModuleType<U> type) {
        Optional<Memory> memory = memories.get(type);
        if (memory == null) throw new IllegalStateException("Unregistered memory fetched: " + type);
        return memory.map(m -> (U) m.value);
    }

    public <U> void m_21879_(MemoryModuleType<U> type, U value) {
        m_21882_(type, value, Long.MAX_VALUE);
    }

    public <U> void m_21882_(MemoryModuleType<U> type, U value, long ttl) {
        if (memories.containsKey(type)) memories.put(type, Optional.ofNullable(value).map(v -> new Memory(v, ttl)));
    }

    public <U> void m_21936_(MemoryModuleType<U> type) {
        if (memories.containsKey(type)) memories.put(type, Optional.empty());
    }

    public boolean m_21876_(MemoryModuleType<?> type, MemoryStatus status) {
        Optional<Memory> memory = memories.get(type);
        if (memory == null) return false;
        return status == MemoryStatus.REGISTERED || status == MemoryStatus.VALUE_PRESENT == memory.isPresent();
    }

    public void m_21891_(Activity activity, int priorityStart, ImmutableList<? extends Behavior<? super E>> tasks) {
        for (int i = 0; i < tasks.size(); i++) behaviors.add(new Entry<>(priorityStart + i, activity, tasks.get(i)));
        behaviors.sort(Comparator.comparingInt(Entry::priority));
        requirements.putIfAbsent(activity, new HashSet<>());
    }

    public void m_21895_(Activity activity, int priorityStart, ImmutableList<? extends Behavior<? super E>> tasks, MemoryModuleType<?> memory) {
        m_21891_(activity, priorityStart, tasks);
        requirements.get(activity).add(Pair.of(memory, MemoryStatus.VALUE_PRESENT));
        erasedWhenStopped.put(activity, Set.of(memory));
    }

    public void m_21903_(Activity activity, ImmutableList<? extends Pair<Integer, ? extends Behavior<? super E>>> tasks, Set<Pair<MemoryModuleType<?>, MemoryStatus>> conditions) {
        for (Pair<Integer, ? extends Behavior<? super E>> task : tasks) behaviors.add(new Entry<>(task.getFirst(), activity, task.getSecond()));
        behaviors.sort(Comparator.comparingInt(Entry::priority));
        requirements.computeIfAbsent(activity, a -> new HashSet<>()).addAll(conditions);
    }

    public void m_21930_(Set<Activity> activities) {
        coreActivities.clear();
        coreActivities.addAll(activities);
    }

    public void m_21944_(Activity activity) {
        defaultActivity = activity;
    }

    public void m_21962_() {
        setActiveActivity(defaultActivity);
    }

    public boolean m_21954_(Activity activity) {
        return activeActivities.contains(activity);
    }

    /**
     * Switches to the first activity whose required memories hold; nothing changes when none does.
     */
    public void m_21926_(List<Activity> activities) {
        for (Activity activity : activities) {
            Set<Pair<MemoryModuleType<?>, MemoryStatus>> required = requirements.get(activity);
            if (required != null && required.stream().allMatch(p -> m_21876_(p.getFirst(), p.getSecond()))) {
                setActiveActivity(activity);
                return;
            }
        }
    }

    private void setActiveActivity(Activity activity) {
        if (activeActivities.contains(activity)) return;
        for (Activity active : activeActivities) {
            if (active != activity) erasedWhenStopped.getOrDefault(active, Set.of()).forEach(this::m_21936_);
        }
        activeActivities.clear();
        activeActivities.addAll(coreActivities);
        activeActivities.add(activity);
    }

    public void m_21865_(ServerLevel level, E entity) {
        long gameTime = level.m_46467_();
        memories.replaceAll((type, memory) -> memory.filter(m -> m.ttl == Long.MAX_VALUE || m.ttl-- > 0));
        sensors.forEach(sensor -> sensor.m_26806_(level, entity));
        for (Entry<E> entry : behaviors) {
            if (activeActivities.contains(entry.activity()) && entry.behavior().m_22536_() == Behavior.Status.STOPPED) {
                entry.behavior().m_22554_(level, entity, gameTime);
            }
        }
        for (Entry<E> entry : behaviors) {
            if (entry.behavior().m_22536_() == Behavior.Status.RUNNING) entry.behavior().m_22558_(level, entity, gameTime);
        }
    }

    public static class Provider<E extends LivingEntity> {
        private final Collection<? extends MemoryModuleType<?>> memoryTypes;
        private final Collection<? extends SensorType<? extends Sensor<? super E>>> sensorTypes;

        Provider(Collection<? extends MemoryModuleType<?>> memoryTypes, Collection<? extends SensorType<? extends Sensor<? super E>>> sensorTypes) {
            this.memoryTypes = memoryTypes;
            this.sensorTypes = sensorTypes;
        }

        /**
         * The saved data is ignored, so every brain starts with empty memories, while Minecraft
         * restores memories from it.
         */
        public Brain<E> m_22073_(Dynamic<?> dynamic) {
            return new Brain<>(memoryTypes, sensorTypes);
        }
    }
}

// Stand-in for Forge's event bus: dispatches by event type (subclasses included) and priority.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, EventPriority priority, Consumer<Object> call, Map<Class<?>, Boolean> takes) {
        Listener(Class<?> type, EventPriority priority, Consumer<Object> call) {
            this(type, priority, call, new HashMap<>());
        }
    }

    private final List<Listener> listeners = new ArrayList<>();

    /**
     * A class registers its static @SubscribeEvent methods, an object its instance ones.
     */
    public void register(Object target) {
        boolean isClass = target instanceof Class;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        for (Method method : type.getDeclaredMethods()) {
            SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
            if (subscribe == null || Modifier.isStatic(method.getModifiers()) != isClass) continue;
            method.setAccessible(true);
            add(new Listener(method.getParameterTypes()[0], subscribe.priority(), event -> {
                try {
                    method.invoke(isClass ? null : target, event);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }));
        }
    }

    /**
     * A lambda does not tell its event type, so it is offered each kind of event once; one of
     * another type is refused by the lambda's own cast, which surfaces here, in post, as a
     * ClassCastException, and that kind is not offered to it again.
     */
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        add(new Listener(null, EventPriority.NORMAL, (Consumer<Object>) (Consumer<?>) listener));
    }

    private void add(Listener listener) {
        listeners.add(listener);
        listeners.sort(Comparator.comparing(Listener::priority));
    }

    public boolean post(Event event) {
        for (Listener listener : List.copyOf(listeners)) {
            if (listener.type() != null) {
                if (listener.type().isInstance(event)) listener.call().accept(event);
                continue;
            }
            Boolean takes = listener.takes().get(event.getClass());
            if (takes == Boolean.FALSE) continue;
            try {
                listener.call().accept(event);
                listener.takes().put(event.getClass(), true);
            } catch (ClassCastException e) {
                StackTraceElement[] trace = e.getStackTrace();
                if (takes != null || trace.length > 0 && !trace[0].getClassName().equals(EventBus.class.getName())) throw e;
                listener.takes().put(event.getClass(), false);
            }
        }
        return false;
    }
}

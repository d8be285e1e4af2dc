// Stand-in for the game (Forge 47 / Minecraft 1.20.1): a plain replacement that lets the mod run here.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, EventPriority priority, Consumer<Event> call) {
    }

    private final List<Listener> listeners = new ArrayList<>();
    private final List<Object> registered = new ArrayList<>();

    /**
     * A lambda does not tell its event type, so such a listener is offered every event; the cast in
     * the lambda refuses the wrong ones, which shows as a ClassCastException thrown right here.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        add(new Listener(null, EventPriority.NORMAL, (Consumer<Event>) listener));
    }

    /** A Class takes its static @SubscribeEvent methods, any other object its instance ones. */
    @Override
    public void register(Object target) {
        registered.add(target);
        boolean isClass = target instanceof Class<?>;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        for (Method method : type.getDeclaredMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class)
                    || Modifier.isStatic(method.getModifiers()) != isClass) {
                continue;
            }
            method.setAccessible(true);
            Object receiver = isClass ? null : target;
            EventPriority priority = method.getAnnotation(SubscribeEvent.class).priority();
            add(new Listener(method.getParameterTypes()[0], priority, event -> invoke(method, receiver, event)));
        }
    }

    /** Kept in delivery order: after every listener of the same or a higher priority. */
    private void add(Listener listener) {
        int index = 0;
        while (index < listeners.size() && listeners.get(index).priority().compareTo(listener.priority()) <= 0) {
            index++;
        }
        listeners.add(index, listener);
    }

    private static void invoke(Method method, Object receiver, Event event) {
        try {
            method.invoke(receiver, event);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException runtime) {
                throw runtime;
            }
            throw new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean isRegistered(Object target) {
        return registered.contains(target);
    }

    @Override
    public boolean post(Event event) {
        for (Listener listener : List.copyOf(listeners)) {
            // Delivery stops at the first cancel, whereas Forge still calls listeners marked
            // receiveCanceled, a flag this loop never reads.
            if (event.isCanceled()) {
                break;
            }
            if (listener.type() != null) {
                if (listener.type().isInstance(event)) {
                    listener.call().accept(event);
                }
                continue;
            }
            try {
                listener.call().accept(event);
            } catch (ClassCastException e) {
                StackTraceElement[] trace = e.getStackTrace();
                if (trace.length > 0 && !trace[0].getClassName().equals(EventBus.class.getName())) {
                    throw e;
                }
            }
        }
        return event.isCanceled();
    }
}

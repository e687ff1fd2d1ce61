// Stand-in for Forge's IEventBus.
package net.minecraftforge.eventbus.api;

import java.util.*;
import java.util.function.Consumer;

/**
 * A class here, while Forge's IEventBus is an interface.
 */
public class IEventBus {
    private record Listener(EventPriority priority, boolean receiveCanceled, Class<?> type, Consumer<Event> call) { }
    private final List<Listener> listeners = new ArrayList<>();
    private final Set<Class<?>> registered = new HashSet<>();
    public void register(Class<?> target) {
        if (registered.add(target)) for (var method : target.getMethods()) {
            SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
            if (subscribe != null) addListener(subscribe.priority(), subscribe.receiveCanceled(), method.getParameterTypes()[0].asSubclass(Event.class), event -> {
                try {
                    method.invoke(null, event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e.getCause());
                }
            });
        }
    }
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> type, Consumer<T> listener) {
        listeners.add(new Listener(priority, receiveCanceled, type, event -> listener.accept((T) event)));
        listeners.sort(Comparator.comparing(Listener::priority));
    }
    public boolean post(Event event) {
        for (Listener listener : List.copyOf(listeners)) if (listener.type.isInstance(event) && (!event.isCanceled() || listener.receiveCanceled)) listener.call.accept(event);
        return event.isCanceled();
    }
}

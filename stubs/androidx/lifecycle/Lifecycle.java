package androidx.lifecycle;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidX's Lifecycle / LifecycleRegistry: keeps observers and
 * runs their methods annotated with {@link OnLifecycleEvent} for an event.
 */
public class Lifecycle {
    /** Lifecycle.Event */
    public enum Event {
        ON_START
    }

    public final List<LifecycleObserver> observers = new ArrayList<>();
    public boolean started;

    /** addObserver: an observer added while started gets ON_START at once. */
    public final void addObserver(LifecycleObserver observer) {
        observers.add(observer);
        if (started)
            dispatch(observer, Event.ON_START);
    }

    public final void setStarted(boolean value) {
        if (started == value)
            return;
        started = value;
        if (value)
            for (LifecycleObserver observer : new ArrayList<>(observers))
                dispatch(observer, Event.ON_START);
    }

    private static void dispatch(LifecycleObserver observer, Event event) {
        for (Method method : observer.getClass().getMethods()) {
            OnLifecycleEvent annotation = method.getAnnotation(OnLifecycleEvent.class);
            if (annotation != null && annotation.value() == event && method.getParameterCount() == 0) {
                try {
                    method.invoke(observer);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}

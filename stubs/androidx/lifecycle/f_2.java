package androidx.lifecycle;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidX's Lifecycle / LifecycleRegistry (obfuscated name): keeps observers and
 * runs their methods annotated with {@link r_2} for an event.
 */
public class f_2 {
    /** Lifecycle.Event */
    public enum b_2 {
        ON_START
    }

    public final List<i_2> observers = new ArrayList<>();
    public boolean started;

    /** addObserver: an observer added while started gets ON_START at once. */
    public final void a(i_2 observer) {
        observers.add(observer);
        if (started)
            dispatch(observer, b_2.ON_START);
    }

    public final void setStarted(boolean value) {
        if (started == value)
            return;
        started = value;
        if (value)
            for (i_2 observer : new ArrayList<>(observers))
                dispatch(observer, b_2.ON_START);
    }

    private static void dispatch(i_2 observer, b_2 event) {
        for (Method method : observer.getClass().getMethods()) {
            r_2 annotation = method.getAnnotation(r_2.class);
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

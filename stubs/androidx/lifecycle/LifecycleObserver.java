package androidx.lifecycle;

/** Stand-in for AndroidX's LifecycleObserver: a marker for observers. */
public interface LifecycleObserver {
}

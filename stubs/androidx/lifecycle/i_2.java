package androidx.lifecycle;

/** Stand-in for AndroidX's LifecycleObserver (obfuscated name): a marker for observers. */
public interface i_2 {
}

package androidx.lifecycle;

/**
 * Stand-in for AndroidX's ProcessLifecycleOwner (obfuscated name): {@code k} is the process-wide
 * owner, {@code h} its lifecycle. FragmentActivity reports its starts and stops here, so the
 * lifecycle is started while any activity is started.
 */
public class s {
    public static final s k = new s();

    public final f_2 h = new f_2();
    public int startedCount;

    /**
     * ProcessLifecycleInitializer: the application of a new process starts with no observers and
     * no started activity.
     */
    public final void init() {
        h.observers.clear();
        h.started = false;
        startedCount = 0;
    }

    public final void activityStarted() {
        startedCount++;
        h.setStarted(true);
    }

    public final void activityStopped() {
        if (startedCount > 0)
            startedCount--;
        if (startedCount == 0)
            h.setStarted(false);
    }
}

package androidx.lifecycle;

/**
 * Stand-in for AndroidX's ProcessLifecycleOwner: {@code instance} is the process-wide
 * owner, {@code lifecycle} its lifecycle. FragmentActivity reports its starts and stops here, so the
 * lifecycle is started while any activity is started.
 */
public class ProcessLifecycleOwner {
    public static final ProcessLifecycleOwner instance = new ProcessLifecycleOwner();

    public final Lifecycle lifecycle = new Lifecycle();
    public int startedCount;

    /**
     * ProcessLifecycleInitializer: the application of a new process starts with no observers and
     * no started activity.
     */
    public final void init() {
        lifecycle.observers.clear();
        lifecycle.started = false;
        startedCount = 0;
    }

    public final void activityStarted() {
        startedCount++;
        lifecycle.setStarted(true);
    }

    public final void activityStopped() {
        if (startedCount > 0)
            startedCount--;
        if (startedCount == 0)
            lifecycle.setStarted(false);
    }
}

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
    /** The application whose activities are counted, and the observers it found at its last start. */
    public Object application;
    public int observersAtLastStart;

    public final void activityStarted(Object app) {
        if (app != application) {
            // A new application is a new process: the old one's observers and count are gone.
            h.observers.subList(0, Math.min(observersAtLastStart, h.observers.size())).clear();
            application = app;
            startedCount = 0;
            h.started = false;
        }
        startedCount++;
        observersAtLastStart = h.observers.size();
        h.setStarted(true);
    }

    public final void activityStopped() {
        if (startedCount > 0)
            startedCount--;
        if (startedCount == 0)
            h.setStarted(false);
    }
}

package listeners;

import q6.a_2;
import q6.o_2;

import tracking.PremiumTracker;

/** Once the first topic subscription completes, stores "3ZHPWLZtnZ" so the splash subscribes only once. */
public final class TrackerCompleteListener implements a_2 {
    public final PremiumTracker tracker;

    public TrackerCompleteListener(PremiumTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void a(o_2 task) {
        tracker.editor.putBoolean("3ZHPWLZtnZ", true).apply();
    }
}

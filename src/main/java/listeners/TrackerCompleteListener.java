package listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import tracking.PremiumTracker;

/** Once the first topic subscription completes, stores "3ZHPWLZtnZ" so the splash subscribes only once. */
public final class TrackerCompleteListener implements OnCompleteListener {
    public final PremiumTracker tracker;

    public TrackerCompleteListener(PremiumTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onComplete(Task task) {
        tracker.editor.putBoolean("3ZHPWLZtnZ", true).apply();
    }
}

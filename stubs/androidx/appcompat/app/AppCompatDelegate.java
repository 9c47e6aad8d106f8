package androidx.appcompat.app;

import android.app.Activity;
import android.widget.Toolbar;

/**
 * Stand-in for AndroidX's AppCompatDelegate: the support action bar is the
 * framework one, so a given Toolbar becomes the activity's ActionBar (the activity's theme must
 * have no window action bar).
 */
public class AppCompatDelegate {
    public final Activity activity;

    public AppCompatDelegate(Activity activity) {
        this.activity = activity;
    }

    /** Process-wide setup called by the Application; nothing to set up here. */
    public static void setUpProcess() {
    }

    public final void setSupportActionBar(Toolbar toolbar) {
        activity.setActionBar(toolbar);
    }
}

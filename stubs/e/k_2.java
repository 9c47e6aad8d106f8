package e;

import android.app.Activity;
import android.widget.Toolbar;

/**
 * Stand-in for AndroidX's AppCompatDelegate (obfuscated name): the support action bar is the
 * framework one, so a given Toolbar becomes the activity's ActionBar (the activity's theme must
 * have no window action bar).
 */
public class k_2 {
    public final Activity activity;

    public k_2(Activity activity) {
        this.activity = activity;
    }

    /** Process-wide setup called by the Application; nothing to set up here. */
    public static void s() {
    }

    /** setSupportActionBar */
    public final void w(Toolbar toolbar) {
        activity.setActionBar(toolbar);
    }

    public final void setSupportActionBar(Toolbar toolbar) {
        activity.setActionBar(toolbar);
    }
}

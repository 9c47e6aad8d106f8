package androidx.fragment.app;

import android.app.Activity;

import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * Stand-in for AndroidX's FragmentActivity: a plain framework Activity. It reports its starts and
 * stops to the process lifecycle ({@link ProcessLifecycleOwner}), as the real one does.
 */
public class FragmentActivity extends Activity {
    public FragmentManager supportFragmentManager;

    public final FragmentManager getSupportFragmentManager() {
        if (supportFragmentManager == null)
            supportFragmentManager = new FragmentManager();
        return supportFragmentManager;
    }

    @Override
    protected void onStart() {
        super.onStart();
        ProcessLifecycleOwner.instance.activityStarted();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ProcessLifecycleOwner.instance.activityStopped();
    }
}

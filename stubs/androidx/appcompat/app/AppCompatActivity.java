package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

/** Stand-in for AndroidX's AppCompatActivity: a FragmentActivity with the delegate and action bar calls the app makes. */
public class AppCompatActivity extends FragmentActivity {
    public AppCompatDelegate delegate;

    public final AppCompatDelegate getDelegate() {
        if (delegate == null)
            delegate = new AppCompatDelegate(this);
        return delegate;
    }

    /** The framework ActionBar wrapped, or null when the activity has none. */
    public final ActionBar getSupportActionBar() {
        android.app.ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new ActionBar(actionBar);
    }
}

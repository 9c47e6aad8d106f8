package e;

import android.app.ActionBar;

import androidx.fragment.app.FragmentActivity;

/** Stand-in for AndroidX's AppCompatActivity (obfuscated name): a FragmentActivity with the delegate and action bar calls the app makes. */
public class i_2 extends FragmentActivity {
    public k_2 delegate;

    /** getDelegate */
    public final k_2 A() {
        return getDelegate();
    }

    public final k_2 getDelegate() {
        if (delegate == null)
            delegate = new k_2(this);
        return delegate;
    }

    /** The framework ActionBar wrapped, or null when the activity has none. */
    public final ActionBarHelper getSupportActionBar() {
        ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new ActionBarHelper(actionBar);
    }

    public final ActionBarHelper getActionBarHelper() {
        return getSupportActionBar();
    }
}

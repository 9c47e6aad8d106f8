package e;

import android.app.ActionBar;

/** Stand-in for AndroidX's support ActionBar (under the name the app uses): hands on to the framework ActionBar. */
public class ActionBarHelper {
    public final ActionBar actionBar;

    public ActionBarHelper(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public final void setDisplayHomeAsUpEnabled(boolean enabled) {
        actionBar.setDisplayHomeAsUpEnabled(enabled);
    }

    public final void setHomeAsUp(boolean enabled) {
        actionBar.setDisplayHomeAsUpEnabled(enabled);
    }

    /** setDisplayShowHomeEnabled(true) */
    public final void enableHomeButton() {
        actionBar.setDisplayShowHomeEnabled(true);
    }

    /** setDisplayShowHomeEnabled(true) */
    public final void setup() {
        actionBar.setDisplayShowHomeEnabled(true);
    }
}

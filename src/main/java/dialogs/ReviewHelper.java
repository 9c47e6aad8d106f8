/*
 * Holds the activity and the app's private preferences file for the review flow.
 * ReviewFlowListener and ReviewFailureListener use activity to show RateDialog when the review
 * cannot run.
 */
package dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import app.overlay.PrefKeys;

public final class ReviewHelper {

    public final Activity activity;
    public final SharedPreferences preferences;
    public final PrefKeys reviewHelperLock = new PrefKeys();
    public boolean reviewShown = false;

    public ReviewHelper(Activity activity) {
        this.activity = activity;
        preferences = activity.getSharedPreferences("SdDCW0qL5K", Context.MODE_PRIVATE);
    }

}

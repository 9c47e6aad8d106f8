package tracking;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's settings, as the push-topic and startup flags read and write them. */
public final class PremiumTracker {
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public PremiumTracker(Context context) {
        prefs = context.getSharedPreferences("SdDCW0qL5K", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }
}

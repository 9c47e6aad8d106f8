package h4;

import android.util.Log;

/** Stand-in for the Mobile Ads logging helper: {@link #a} the logger, {@link #b} info, {@link #e} error. */
public final class sa0 {
    public static final k3.e_2 a = new k3.e_2();

    public static void b(String message) {
        Log.i("Ads", message);
    }

    public static void e(String message) {
        Log.e("Ads", message);
    }
}

package p4;

import android.util.Log;

/** Stand-in for the billing library's internal logger: {@code e} writes a verbose log line. */
public final class i_2 {
    public static void e(String tag, String message) {
        Log.v(tag, message);
    }
}

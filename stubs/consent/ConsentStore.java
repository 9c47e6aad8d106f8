package consent;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for UMP's stored consent state: {@code prefs} holds "consent_status" (0 unknown,
 * 1 not required, 2 required, 3 obtained), which is all the stand-in reports.
 */
public final class ConsentStore {
    public final SharedPreferences prefs;

    public ConsentStore(Context context) {
        prefs = context.getSharedPreferences("ump_consent", Context.MODE_PRIVATE);
    }
}

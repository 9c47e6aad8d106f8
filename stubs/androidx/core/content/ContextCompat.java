package androidx.core.content;

import android.content.Context;
import android.content.Intent;

/** Stand-in for AndroidX's ContextCompat: hands on to the framework Context. */
public class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }

    public static void startForegroundService(Context context, Intent intent) {
        context.startForegroundService(intent);
    }
}

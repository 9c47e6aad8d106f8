package compat;

import android.content.Context;
import android.content.Intent;

/** Stand-in for AndroidX's ContextCompat (under the name the app uses): hands on to the framework Context. */
public class ContextHelper {
    public static int checkPermission(Context context, String permission) {
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }

    public static void startForegroundService(Context context, Intent intent) {
        context.startForegroundService(intent);
    }
}

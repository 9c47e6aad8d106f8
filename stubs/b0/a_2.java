package b0;

import android.content.Context;
import android.content.Intent;

/** Stand-in for AndroidX's ContextCompat (obfuscated name): the permission check and startForegroundService. */
public class a_2 {
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }

    public static void e(Context context, Intent intent) {
        context.startForegroundService(intent);
    }
}

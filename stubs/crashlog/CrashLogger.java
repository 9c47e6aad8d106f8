package crashlog;

import android.util.Log;

/** Stand-in for Firebase Crashlytics (under the name the app uses): records an exception in the Android log and nothing more. */
public final class CrashLogger {
    public static final CrashLogger instance = new CrashLogger();

    public static CrashLogger getInstance() {
        return instance;
    }

    public void recordException(Throwable throwable) {
        Log.w("CrashLogger", "recorded exception", throwable);
    }
}

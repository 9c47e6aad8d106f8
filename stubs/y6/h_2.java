package y6;

import android.util.Log;

/** Stand-in for Firebase Crashlytics (obfuscated name): {@code a()} is the instance, {@code b} records an exception in the Android log and nothing more. */
public final class h_2 {
    public static final h_2 instance = new h_2();

    public static h_2 a() {
        return instance;
    }

    public void b(Throwable throwable) {
        Log.w("Crashlytics", "recorded exception", throwable);
    }
}

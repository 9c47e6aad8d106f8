package androidx.multidex;

import android.content.Context;

/** Stand-in for AndroidX's MultiDex: install has nothing to do on this runtime. */
public class MultiDex {
    public static void install(Context context) {
    }
}

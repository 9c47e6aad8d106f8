package d1;

import android.content.Context;

/** Stand-in for AndroidX's MultiDex (obfuscated name): install has nothing to do on this runtime. */
public class a_2 {
    public static void d(Context context) {
    }
}

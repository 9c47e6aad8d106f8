package d1;

import android.app.Application;

/** Stand-in for AndroidX's MultiDexApplication (obfuscated name): a plain framework Application. */
public class b_2 extends Application {
}

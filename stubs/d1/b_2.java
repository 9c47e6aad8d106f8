package d1;

import android.app.Application;

import androidx.lifecycle.s;

/**
 * Stand-in for AndroidX's MultiDexApplication (obfuscated name): a plain framework Application,
 * whose start also starts the process lifecycle afresh, as AndroidX's startup initializer does.
 */
public class b_2 extends Application {
    @Override
    public void onCreate() {
        s.k.init();
        super.onCreate();
    }
}

package androidx.multidex;

import android.app.Application;

import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * Stand-in for AndroidX's MultiDexApplication: a plain framework Application,
 * whose start also starts the process lifecycle afresh, as AndroidX's startup initializer does.
 */
public class MultiDexApplication extends Application {
    @Override
    public void onCreate() {
        ProcessLifecycleOwner.instance.init();
        super.onCreate();
    }
}

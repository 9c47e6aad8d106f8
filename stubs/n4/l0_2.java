package n4;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for UMP's main-thread handler. */
public final class l0_2 {
    public static final Handler a = new Handler(Looper.getMainLooper());
}

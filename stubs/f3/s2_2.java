package f3;

import android.content.Context;

import java.util.ArrayList;

/**
 * Stand-in for the Mobile Ads SDK's core singleton ({@link #b()}): {@link #a} guards the init
 * state ({@link #c} running, {@link #d} done, {@link #b} the listeners waiting); {@link #e} guards
 * the settings client {@link #f} and the request configuration {@link #g}. Initialization has no
 * work to do here: {@link #d(Context)} finishes it at once and tells the waiting listeners.
 */
public final class s2_2 {
    private static s2_2 instance;

    public final Object a = new Object();
    public final ArrayList<com.google.android.gms.ads.initialization.OnInitializationCompleteListener> b = new ArrayList<>();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public e1_2 f;
    public com.google.android.gms.ads.RequestConfiguration g = new com.google.android.gms.ads.RequestConfiguration(-1, -1, null, new ArrayList());

    public static s2_2 b() {
        synchronized (s2_2.class) {
            if (instance == null) {
                instance = new s2_2();
            }
            return instance;
        }
    }

    /** getInitializationStatus: whether initialization has finished. */
    public final boolean a() {
        return d;
    }

    /** Makes the settings client. */
    public final void e(Context context) {
        if (f == null) {
            f = new e1_2();
        }
    }

    /** Initializes: done at once, then each waiting listener hears onInitializationComplete(). */
    public final void d(Context context) {
        ArrayList<com.google.android.gms.ads.initialization.OnInitializationCompleteListener> listeners;
        synchronized (a) {
            c = false;
            d = true;
            listeners = new ArrayList<>(b);
            b.clear();
        }
        for (com.google.android.gms.ads.initialization.OnInitializationCompleteListener listener : listeners) {
            listener.onInitializationComplete();
        }
    }
}

package h3;

import android.os.IBinder;

import l6.c_2;

/** Stand-in for Play Core's binder-to-interface creator: {@code g} turns the bound review service's binder into its interface. */
public final class c0_2 {
    public static final c0_2 g = new c0_2();

    public c_2 a(IBinder binder) {
        return (c_2) binder;
    }
}

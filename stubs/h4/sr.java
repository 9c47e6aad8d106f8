package h4;

import android.content.Context;

/**
 * Stand-in for the Mobile Ads flag set: {@link #r8} switches initialization onto a background
 * thread; in the stand-in it is off ({@link #c} is the flag's value). {@link #b} loads the flags.
 */
public final class sr {
    public static final sr r8 = new sr(Boolean.FALSE);

    public final Object c;

    public sr(Object value) {
        this.c = value;
    }

    public static void b(Context context) {
    }
}

package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Stand-in for the Mobile Ads flag set: {@link #initOnBackgroundThread} switches initialization
 * onto a background thread; in the stand-in it is off ({@link #value} is the flag's value).
 * {@link #loadAll} loads the flags.
 */
public final class Flag {
    public static final Flag initOnBackgroundThread = new Flag(Boolean.FALSE);

    public final Object value;

    public Flag(Object value) {
        this.value = value;
    }

    public static void loadAll(Context context) {
    }
}

package com.google.android.gms.internal.ads;

import android.util.Log;

/**
 * Stand-in for the Mobile Ads logging helper: {@link #logger} the logger, {@link #info} info,
 * {@link #error} error.
 */
public final class AdsLog {
    public static final AdsLogger logger = new AdsLogger();

    public static void info(String message) {
        Log.i("Ads", message);
    }

    public static void error(String message) {
        Log.e("Ads", message);
    }
}

package com.google.android.ump;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for UMP's main-thread handler. */
public final class MainHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}

package com.google.android.play.core.review.internal;

import android.util.Log;

import java.util.Locale;

/** Stand-in for Play Core's logger: formats the message and writes it to the Android log under its tag. */
public class PlayCoreLogger {
    public final String tag;

    public PlayCoreLogger(String tag, int kind) {
        this.tag = tag;
    }

    public void info(String format, Object... args) {
        Log.i(tag, String.format(Locale.US, format, args));
    }

    public void error(String format, Object... args) {
        Log.e(tag, String.format(Locale.US, format, args));
    }

    public void error(Throwable throwable, String format, Object... args) {
        Log.e(tag, String.format(Locale.US, format, args), throwable);
    }
}

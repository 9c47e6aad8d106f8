package com.google.android.play.core.review;

import android.app.PendingIntent;

/** Stand-in for Play Review's ReviewInfo: {@code c()} is the confirmation intent, {@code g()} true when there is nothing to show. */
public abstract class ReviewInfo {
    public abstract PendingIntent c();

    public abstract boolean g();
}

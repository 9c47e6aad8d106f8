package com.google.android.play.core.review;

import android.app.PendingIntent;

/** Stand-in for Play Review's ReviewInfo: {@code pendingIntent()} is the confirmation intent, {@code isNoOp()} true when there is nothing to show. */
public abstract class ReviewInfo {
    public abstract PendingIntent pendingIntent();

    public abstract boolean isNoOp();
}

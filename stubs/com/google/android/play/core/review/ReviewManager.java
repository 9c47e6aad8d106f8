package com.google.android.play.core.review;

import android.os.Handler;
import android.os.Looper;

import app.review.h_2;

/** Stand-in for Play Review's ReviewManager: holds the review service {@code a} and a main-thread handler {@code b} for the flow's result receiver. */
public final class ReviewManager {
    public final h_2 a;
    public final Handler b = new Handler(Looper.getMainLooper());

    public ReviewManager(h_2 reviewService) {
        this.a = reviewService;
    }
}

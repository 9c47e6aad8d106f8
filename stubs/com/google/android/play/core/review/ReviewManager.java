package com.google.android.play.core.review;

import android.os.Handler;
import android.os.Looper;

import app.review.ReviewService;

/** Stand-in for Play Review's ReviewManager: holds the {@code reviewService} and a main-thread {@code handler} for the flow's result receiver. */
public final class ReviewManager {
    public final ReviewService reviewService;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ReviewManager(ReviewService reviewService) {
        this.reviewService = reviewService;
    }
}

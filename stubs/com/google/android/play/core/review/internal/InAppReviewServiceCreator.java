package com.google.android.play.core.review.internal;

import android.os.IBinder;

/** Stand-in for Play Core's binder-to-interface creator: {@code instance} turns the bound review service's binder into its interface. */
public final class InAppReviewServiceCreator {
    public static final InAppReviewServiceCreator instance = new InAppReviewServiceCreator();

    public InAppReviewService asInterface(IBinder binder) {
        return (InAppReviewService) binder;
    }
}

package com.google.android.play.core.review.internal;

import android.os.IBinder;

/** Stand-in for Play Core's binder-to-interface creator: {@code g} turns the bound review service's binder into its interface. */
public final class InAppReviewServiceCreator {
    public static final InAppReviewServiceCreator g = new InAppReviewServiceCreator();

    public InAppReviewService a(IBinder binder) {
        return (InAppReviewService) binder;
    }
}

package com.google.android.play.core.review.internal;

import android.os.Bundle;

/** Stand-in for Play Core's request-extras helper: the (empty) options bundle sent with a review request. */
public final class ReviewRequestExtras {
    public static Bundle create() {
        return new Bundle();
    }
}

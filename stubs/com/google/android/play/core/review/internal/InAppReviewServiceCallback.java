package com.google.android.play.core.review.internal;

import android.os.Binder;

/** Stand-in for Play Review's review-service callback binder (ReviewInstallCallback extends it). */
public class InAppReviewServiceCallback extends Binder {
}

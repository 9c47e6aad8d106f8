package com.google.android.play.core.review.internal;

import android.os.Bundle;
import android.os.RemoteException;

/** Stand-in for Play Review's in-app review service interface: {@code requestInAppReview} requests a review for a package, answering through the callback. */
public interface InAppReviewService {
    void requestInAppReview(String packageName, Bundle extras, InAppReviewServiceCallback callback) throws RemoteException;
}

/*
 * Remote task that, when run, asks the bound in-app review service to start a review for the
 * package. It passes a ReviewInstallCallback that carries the listener task. A RemoteException is
 * logged and fails that listener task instead of being thrown.
 */
package app.review;

import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.play.core.review.internal.InAppReviewService;
import com.google.android.play.core.review.internal.RemoteTask;
import com.google.android.play.core.review.internal.ReviewRequestExtras;

public final class RequestReviewTask extends RemoteTask {

    public final TaskCompletionSource listener;
    public final ReviewService reviewService;

    public RequestReviewTask(final ReviewService reviewService, final TaskCompletionSource callback, final TaskCompletionSource listener) {
        // The callback source goes to the superclass, while the listener is kept here for the
        // service call and for error reporting.
        super(callback);
        this.reviewService = reviewService;
        this.listener = listener;
    }

    @Override
    public void execute() {
        // Needs reviewService.binder to be set, which ReviewService does only when the store check
        // passes.
        try {
            ((InAppReviewService) reviewService.binder.serviceInterface).requestInAppReview(reviewService.packageName, ReviewRequestExtras.create(), new ReviewInstallCallback(reviewService, listener));
        } catch (final RemoteException e) {
            ReviewService.LOGGER.error(e, "error requesting in-app review for %s", reviewService.packageName);
            // Wraps the checked exception so the listener task fails with an unchecked one.
            listener.setException(new RuntimeException(e));
        }
    }

}

/*
 * Carries the ReviewService and the TaskCompletionSource of one review request into the in-app
 * review service call that RequestReviewTask makes.
 */
package app.review;

import com.google.android.play.core.review.internal.InAppReviewServiceCallback;
import com.google.android.play.core.review.internal.PlayCoreLogger;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Holds the service and listener for one request; each instance creates its own PlayCoreLogger.
 */
public final class ReviewInstallCallback extends InAppReviewServiceCallback {
	public final ReviewService reviewService;
	public final PlayCoreLogger logger;
	public final TaskCompletionSource listener;

	public ReviewInstallCallback(final ReviewService reviewService, final TaskCompletionSource listener) {
		super();
		this.reviewService = reviewService;
		// The logger's tag and level are fixed for every instance.
		this.logger = new PlayCoreLogger("OnRequestInstallCallback", 1);
		this.listener = listener;
	}
}

package app.review;

import h4.oa0;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Holds the service and listener for one request; each instance creates its own oa0.
 */
public final class ReviewInstallCallback extends l6.d_2 {
	public final h_2 reviewService;
	public final oa0 logger;
	public final TaskCompletionSource listener;

	public ReviewInstallCallback(final h_2 reviewService, final TaskCompletionSource listener) {
		super();
		this.reviewService = reviewService;
		this.logger = new oa0("OnRequestInstallCallback", 1);
		this.listener = listener;
	}
}

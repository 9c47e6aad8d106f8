package app.review;

import h4.oa0;

import q6.l_2;

/**
 * Holds the service and listener for one request; each instance creates its own oa0.
 */
public final class ReviewInstallCallback extends l6.d_2 {
	public final ReviewService reviewService;
	public final oa0 logger;
	public final l_2 listener;

	public ReviewInstallCallback(final ReviewService reviewService, final l_2 listener) {
		super();
		this.reviewService = reviewService;
		this.logger = new oa0("OnRequestInstallCallback", 1);
		this.listener = listener;
	}
}

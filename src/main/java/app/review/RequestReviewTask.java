package app.review;

import android.os.RemoteException;

import q6.l_2;

public final class RequestReviewTask extends l6.e_2 {

    public final l_2 listener;
    public final ReviewService reviewService;

    public RequestReviewTask(final ReviewService reviewService, final l_2 callback, final l_2 listener) {
        super(callback);
        this.reviewService = reviewService;
        this.listener = listener;
    }

    /**
     * A RemoteException is logged and passed to listener wrapped in a RuntimeException rather than
     * thrown.
     */
    @Override
    public void a() {
        try {
            ((l6.c_2) reviewService.binder.n).p3(reviewService.packageName, k6.b_2.a(), new ReviewInstallCallback(reviewService, listener));
        } catch (final RemoteException e) {
            ReviewService.LOGGER.c(e, "error requesting in-app review for %s", reviewService.packageName);
            listener.a(new RuntimeException(e));
        }
    }

}

package n6;

import android.os.Handler;
import android.os.Looper;

import app.review.ReviewService;

/** Stand-in for Play Review's ReviewManager: holds the review service {@code a} and a main-thread handler {@code b} for the flow's result receiver. */
public final class e_2 {
    public final ReviewService a;
    public final Handler b = new Handler(Looper.getMainLooper());

    public e_2(ReviewService reviewService) {
        this.a = reviewService;
    }
}

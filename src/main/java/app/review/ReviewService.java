package app.review;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import h3.c0_2;

import h4.oa0;

import l6.n_2;
import l6.q_2;

@SuppressLint("RestrictedApi")
public final class ReviewService {
	public static final oa0 LOGGER = new oa0("ReviewService", 1);

	public final String packageName;

	/**
	 * packageName is always set; binder is created only when q_2.b(context) holds, otherwise it
	 * stays null.
	 */
	public ReviewService(final Context context) {
		packageName = context.getPackageName();
		if (q_2.b(context)) {
			// The explicit package limits binding to that one app.
			final Intent intent = new Intent("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE")
					.setPackage("com.android.vending");
			binder = new n_2(context, LOGGER, "com.google.android.finsky.inappreviewservice.InAppReviewService", intent, c0_2.g);
		}
	}

	public n_2 binder;

}

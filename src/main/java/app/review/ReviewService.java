/*
 * Holds the app's package name and, when the Play Store is installed, a ServiceConnectionManager
 * that binds the store's in-app review service through an explicit intent. RequestReviewTask reads
 * both fields, and the static logger is shared with it.
 */
package app.review;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import com.google.android.play.core.review.internal.InAppReviewServiceCreator;
import com.google.android.play.core.review.internal.PlayCoreLogger;
import com.google.android.play.core.review.internal.PlayStoreCheck;
import com.google.android.play.core.review.internal.ServiceConnectionManager;

@SuppressLint("RestrictedApi")
public final class ReviewService {
	/**
	 * One logger for the whole class; RequestReviewTask logs its errors through it, and the binder
	 * receives it too.
	 */
	public static final PlayCoreLogger LOGGER = new PlayCoreLogger("ReviewService", 1);

	public final String packageName;

	/**
	 * packageName is always set; binder is created only when PlayStoreCheck.isPlayStoreInstalled(context) holds, otherwise it
	 * stays null.
	 */
	public ReviewService(final Context context) {
		packageName = context.getPackageName();
		if (PlayStoreCheck.isPlayStoreInstalled(context)) {
			// Setting the package makes the bind intent explicit, which bindService requires from
			// API 21 onward.
			final Intent intent = new Intent("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE")
					.setPackage("com.android.vending");
			binder = new ServiceConnectionManager(context, LOGGER, "com.google.android.finsky.inappreviewservice.InAppReviewService", intent, InAppReviewServiceCreator.instance);
		}
	}

	/**
	 * The field has no initializer, so the value assigned in the constructor is kept.
	 */
	public ServiceConnectionManager binder;

}

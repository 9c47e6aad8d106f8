/*
 * App-open ad load callback that calls tryNavigate on both success and failure, so the splash
 * moves on either way; the loaded ad is not kept here.
 */
package app.purchase;

import quavotro.hapticfeedback.ui.activities.SplashActivity;

public final class SplashLoadCallback extends com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback {
	public final SplashActivity activity;

	public SplashLoadCallback(final SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdFailedToLoad(final com.google.android.gms.ads.LoadAdError loadAdError) {
		activity.tryNavigate();
	}

	@Override
	public void onAdLoaded(final Object ad) {
		activity.tryNavigate();
	}
}

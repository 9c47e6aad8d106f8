package app.purchase;

import android.app.Activity;

import quavotro.hapticfeedback.ui.activities.SplashActivity;

/**
 * Both outcomes call tryNavigate, so the splash moves on whether the ad loads or fails.
 */
public final class SplashLoadCallback extends b3.a_2.a_3 {
	public final SplashActivity activity;

	public SplashLoadCallback(final SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void h(final com.google.android.gms.ads.LoadAdError loadAdError) {
		activity.tryNavigate();
	}

	@Override
	public void j(final Object ad) {
		Activity host = activity;
		final SplashActivity that = (SplashActivity) host;
		that.tryNavigate();
	}
}

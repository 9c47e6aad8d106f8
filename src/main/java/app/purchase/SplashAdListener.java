/*
 * Runs when ad SDK initialisation finishes. It does nothing if the splash activity is already
 * destroyed, and navigates at once if the application is not a ContextManager. Otherwise, unless
 * an app-open ad is already showing, it loads one with a SplashLoadCallback.
 */
package app.purchase;

import android.app.Application;

import quavotro.hapticfeedback.managers.ContextManager;
import quavotro.hapticfeedback.ui.activities.SplashActivity;

public final class SplashAdListener implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
	public final SplashActivity activity;

	public SplashAdListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onInitializationComplete() {
		final SplashActivity that = activity;
		if (that.isDestroyed()) {
			return;
		}
		final Application application = that.getApplication();
		if (!(application instanceof ContextManager)) {
			that.tryNavigate();
			return;
		}
		final ContextManager app = (ContextManager) application;
		// While an ad is showing, this method neither loads nor navigates.
		if (app.appOpenAds.isShowingAd) {
			return;
		}
		app.appOpenAds.loadAd(that, new SplashLoadCallback(that));
	}
}

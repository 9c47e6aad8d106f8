/*
 * Receives the result of an app-open ad load and records it on the shared AppOpenAds object. A
 * success stores the ad, clears the loading flag and stamps the load time. A failure only clears
 * the flag. Either way, the outcome then goes on to an optional second callback.
 */
package ads;

import quavotro.hapticfeedback.customads.AppOpenAds;

import java.util.Date;

import app.purchase.SplashLoadCallback;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAds ads;
    public final AppOpenAd.AppOpenAdLoadCallback callback;
    public AppOpenLoadCallback(AppOpenAds ads, SplashLoadCallback callback) {
        this.ads = ads; this.callback = callback;
    }

    @Override
    public final void onAdLoaded(Object o) {
        ads.appOpenAd = (AppOpenAd) o;
        ads.isLoading = false;
        ads.loadTime = new Date().getTime();
        // The wrapped callback is optional; when it is null only the shared state changes, and
        // when present it already sees that state updated.
        if (callback != null) callback.onAdLoaded(ads.appOpenAd);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        ads.isLoading = false;
        if (callback != null) callback.onAdFailedToLoad(loadAdError);
    }
}

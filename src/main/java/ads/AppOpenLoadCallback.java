package ads;

import quavotro.hapticfeedback.customads.AppOpenAds;

import java.util.Date;

import app.purchase.SplashLoadCallback;

import com.google.android.gms.ads.LoadAdError;

/**
 * Stores a loaded app-open ad and forwards either outcome to the optional callback.
 */
public final class AppOpenLoadCallback extends b3.a_2.a_3 {
    public final AppOpenAds ads;
    public final b3.a_2.a_3 callback;
    public AppOpenLoadCallback(AppOpenAds ads, SplashLoadCallback callback) {
        this.ads = ads; this.callback = callback;
    }

    @Override
    public final void j(Object o) {
        b3.a_2 ad = (b3.a_2) o;
        ads.appOpenAd = ad;
        ads.isLoading = false;
        // The load time is in milliseconds since the epoch.
        ads.loadTime = new Date().getTime();
        // The callback sees the ad only after the state above is updated.
        if (callback != null) callback.j(ads.appOpenAd);
    }

    @Override
    public final void h(LoadAdError loadAdError) {
        // isLoading is false after either outcome.
        ads.isLoading = false;
        if (callback != null) callback.h(loadAdError);
    }
}

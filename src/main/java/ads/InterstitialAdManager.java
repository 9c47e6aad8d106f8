package ads;

import android.app.Activity;

import z2.j_2;

/**
 * Loads interstitials for a single ad unit, reusing one request object.
 */
public final class InterstitialAdManager {
    public p3.a_2 ad;
    public final Activity activity;
    public final String adUnitId;
    public final z2.e_2 request;

    public InterstitialAdManager(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        request = new z2.e_2(new z2.e_2.a_2());
    }

    public final void load(LoadCallback callback) {
        // On both outcomes the ad field is updated before the caller is notified.
        p3.a_2.b(activity, adUnitId, request, new i3.b_2() {
            @Override
            public final void j(Object o) {
                ad = (p3.a_2) o; callback.onLoaded();
            }

            @Override
            public final void h(j_2 loadAdError) {
                // A failed load clears any previously loaded ad.
                ad = null; callback.onFailed();
            }
        });
    }

    public interface LoadCallback {
        void onLoaded();
        void onFailed();
    }

    public interface ShowCallback {
        void onShown();
        void onDismissed();
    }
}

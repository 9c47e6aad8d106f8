/*
 * Loads a rewarded ad for one activity and ad unit, keeps it in ad and reports the outcome through
 * a LoadCallback, while a failed load clears ad. The request is built once and reused for every
 * load.
 */
package ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class InterstitialAdManager {
    public RewardedAd ad;
    public final Activity activity;
    public final String adUnitId;
    public final AdRequest request;

    public InterstitialAdManager(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        request = new AdRequest(new AdRequest.Builder());
    }

    public final void load(LoadCallback callback) {
        // Each outcome writes ad before notifying the callback, so onLoaded can use the ad at once
        // and onFailed sees it cleared.
        RewardedAd.load(activity, adUnitId, request, new InterstitialAdLoadCallback() {
            @Override
            public final void onAdLoaded(Object o) {
                ad = (RewardedAd) o; callback.onLoaded();
            }

            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {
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

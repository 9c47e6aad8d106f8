/*
 * Stores a loaded interstitial on its holder and sets the holder's ad to null when a load fails,
 * so a failed load leaves no earlier ad behind.
 */
package ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final InterstitialHolder holder;
    public InterstitialLoadCallback(InterstitialHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onAdLoaded(Object o) {
        holder.ad = (InterstitialAd) o;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        holder.ad = null;
    }
}

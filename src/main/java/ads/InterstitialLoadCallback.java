package ads;

import com.google.android.gms.ads.LoadAdError;

/**
 * Keeps the loaded interstitial; holder.ad is null whenever none is ready.
 */
public final class InterstitialLoadCallback extends i3.b_2 {
    public final InterstitialHolder holder;
    public InterstitialLoadCallback(InterstitialHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void j(Object o) {
        i3.a_2 interstitialAd = (i3.a_2) o;
        holder.ad = interstitialAd;
    }

    @Override
    public final void h(LoadAdError loadAdError) {
        // Cleared on failure so an earlier ad is not kept.
        holder.ad = null;
    }
}

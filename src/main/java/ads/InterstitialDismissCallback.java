/*
 * Clears the holder's interstitial once the user dismisses it, so the holder no longer offers the
 * ad that was just shown.
 */
package ads;

public final class InterstitialDismissCallback extends com.google.android.gms.ads.FullScreenContentCallback {
    public final InterstitialHolder holder;
    public InterstitialDismissCallback(InterstitialHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        holder.ad = null;
    }
}

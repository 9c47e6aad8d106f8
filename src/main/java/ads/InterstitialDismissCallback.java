package ads;

/**
 * Clears the holder's ad once the ad has shown, so it is not shown twice.
 */
public final class InterstitialDismissCallback extends com.google.android.gms.ads.FullScreenContentCallback {
    public final InterstitialHolder holder;
    public InterstitialDismissCallback(InterstitialHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        holder.ad = null;
    }
}

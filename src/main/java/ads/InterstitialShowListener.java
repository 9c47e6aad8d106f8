package ads;

/**
 * Calls onShown on the dismissal, and once the ad has shown clears the manager's ad and calls onDismissed.
 */
public final class InterstitialShowListener extends com.google.android.gms.ads.FullScreenContentCallback {
    public final InterstitialAdManager manager;
    public final InterstitialAdManager.ShowCallback callback;

    public InterstitialShowListener(InterstitialAdManager manager, InterstitialAdManager.ShowCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onAdDismissedFullScreenContent() { callback.onShown(); }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Cleared so the shown ad is not kept in the manager.
        manager.ad = null;
        callback.onDismissed();
    }
}

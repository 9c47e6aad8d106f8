package ads;

/**
 * Forwards the shown event, and on dismissal clears the manager's ad and forwards the dismissal.
 */
public final class InterstitialShowListener extends com.google.android.gms.ads.FullScreenContentCallback {
    public final InterstitialAdManager manager;
    public final InterstitialAdManager.ShowCallback callback;

    public InterstitialShowListener(InterstitialAdManager manager, InterstitialAdManager.ShowCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onAdShowedFullScreenContent() { callback.onShown(); }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Cleared so the dismissed ad is not kept in the manager.
        manager.ad = null;
        callback.onDismissed();
    }
}

package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads FullScreenContentCallback: the stand-in ads' show calls
 * {@link #onAdShowedFullScreenContent()}, then {@link #onAdDismissedFullScreenContent()};
 * {@link #onAdFailedToShowFullScreenContent()} is the failed-to-show call, which the stand-in never makes.
 */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}

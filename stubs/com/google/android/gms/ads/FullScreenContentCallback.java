package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads FullScreenContentCallback: the stand-in ads' show calls
 * {@link #onAdDismissedFullScreenContent()}, then {@link #onAdShowedFullScreenContent()};
 * {@link #onAdFailedToShowFullScreenContent()} is the failed-to-show call, which the stand-in never makes.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent() {
    }

    public void onAdShowedFullScreenContent() {
    }
}

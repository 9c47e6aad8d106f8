package com.google.android.gms.ads.interstitial;

/**
 * Stand-in for the Mobile Ads InterstitialAdLoadCallback (also used for the video ad):
 * {@code onAdLoaded} gets the loaded ad, {@code onAdFailedToLoad} the error.
 */
public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
    }
}

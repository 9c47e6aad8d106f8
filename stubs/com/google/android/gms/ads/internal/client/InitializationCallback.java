package com.google.android.gms.ads.internal.client;

/** Stand-in for the Mobile Ads init-status callback handed to the settings client. */
public final class InitializationCallback {
    public InitializationCallback(MobileAdsCore sdk) {
    }
}

package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads AdListener: {@link #onAdLoaded()} is called when a banner has loaded. */
public abstract class AdListener {
    public void onAdLoaded() {
    }
}

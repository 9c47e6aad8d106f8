package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the Mobile Ads OnInitializationCompleteListener: {@code onInitializationComplete()}
 * once the SDK is ready.
 */
public interface OnInitializationCompleteListener {
    void onInitializationComplete();
}

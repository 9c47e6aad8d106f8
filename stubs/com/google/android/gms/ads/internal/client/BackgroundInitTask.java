package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Stand-in for the Mobile Ads task that initializes on a background executor. */
public final class BackgroundInitTask implements Runnable {
    public final MobileAdsCore sdk;
    public final Context context;

    public BackgroundInitTask(MobileAdsCore sdk, Context context, OnInitializationCompleteListener listener) {
        this.sdk = sdk;
        this.context = context;
    }

    @Override
    public final void run() {
        sdk.initialize(context);
    }
}

package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Stand-in for the Mobile Ads task that initializes on the second background executor. */
public final class SecondBackgroundInitTask implements Runnable {
    public final MobileAdsCore sdk;
    public final Context context;

    public SecondBackgroundInitTask(MobileAdsCore sdk, Context context, OnInitializationCompleteListener listener) {
        this.sdk = sdk;
        this.context = context;
    }

    @Override
    public final void run() {
        sdk.initialize(context);
    }
}

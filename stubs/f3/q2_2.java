package f3;

import android.content.Context;

/** Stand-in for the Mobile Ads task that initializes on the second background executor. */
public final class q2_2 implements Runnable {
    public final s2_2 sdk;
    public final Context context;

    public q2_2(s2_2 sdk, Context context, com.google.android.gms.ads.initialization.OnInitializationCompleteListener listener) {
        this.sdk = sdk;
        this.context = context;
    }

    @Override
    public final void run() {
        sdk.d(context);
    }
}

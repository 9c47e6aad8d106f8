package p3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Stand-in for the Mobile Ads video (rewarded) ad. {@link #b} loads successfully: the callback gets
 * a new ad on the main looper. {@link #d(Activity)} plays it: the content callback set by
 * {@link #c} hears {@code onAdDismissedFullScreenContent()}, then {@code onAdShowedFullScreenContent()}.
 */
public class a_2 {
    public FullScreenContentCallback callback;

    /** load */
    public static void b(Context context, String adUnitId, AdRequest request, com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new a_2()));
    }

    /** setFullScreenContentCallback */
    public void c(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** show */
    public void d(Activity activity) {
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
            callback.onAdShowedFullScreenContent();
        }
    }
}

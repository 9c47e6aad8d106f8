package b3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for the Mobile Ads AppOpenAd. {@link #b} loads successfully: the callback gets a new
 * ad on the main looper. {@link #d(Activity)} shows it: the content callback set by {@link #c}
 * hears {@code onAdDismissedFullScreenContent()}, then {@code onAdShowedFullScreenContent()}.
 */
public class a_2 {
    public FullScreenContentCallback callback;

    /** load */
    public static void b(Context context, String adUnitId, AdRequest request, a_3 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.j(new a_2()));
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

    /** Stand-in for AppOpenAd.AppOpenAdLoadCallback: {@code j} gets the loaded ad, {@code h} the error. */
    public abstract static class a_3 {
        public void j(Object ad) {
        }

        public void h(LoadAdError loadAdError) {
        }
    }
}

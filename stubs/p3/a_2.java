package p3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.d_2;

/**
 * Stand-in for the Mobile Ads video (rewarded) ad. {@link #b} loads successfully: the callback gets
 * a new ad on the main looper. {@link #d(Activity)} plays it: the content callback set by
 * {@link #c} hears {@code c()} (shown), then {@code e()} (dismissed, the ad watched).
 */
public class a_2 {
    public d_2 callback;

    /** load */
    public static void b(Context context, String adUnitId, z2.e_2 request, i3.b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.j(new a_2()));
    }

    /** setFullScreenContentCallback */
    public void c(d_2 callback) {
        this.callback = callback;
    }

    /** show */
    public void d(Activity activity) {
        if (callback != null) {
            callback.c();
            callback.e();
        }
    }
}

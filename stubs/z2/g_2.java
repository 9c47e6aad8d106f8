package z2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Mobile Ads AdView (a banner): an empty frame. {@link #b(e_2)} loads
 * successfully: the listener's {@link c_2#h()} runs on the main looper, as the SDK reports loads.
 */
public class g_2 extends FrameLayout {
    public c_2 adListener;

    public g_2(Context context) {
        super(context);
    }

    public g_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(f_2 adSize) {
    }

    public void setAdListener(c_2 adListener) {
        this.adListener = adListener;
    }

    /** Releases the banner; the stand-in holds nothing to release. */
    public void destroy() {
    }

    /** loadAd */
    public void b(e_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> adListener.h());
    }
}

/*
 * Builds and loads a banner once per holder. The width in dp comes from the container or the
 * window, and the height is capped by the screen height. The resulting size is set on a new AdView
 * before a single request is sent. When that load succeeds, BannerListener swaps the view into the
 * container.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.google.android.gms.internal.ads.ClientUtilities;
import com.google.android.gms.internal.ads.ClientUtilitiesHolder;

public final class BannerHolder {
    public final Activity activity;
    public final FrameLayout container;
    public final String adUnitId;
    public AdView adView;
    public boolean loaded = false;

    public static void loadBanner(BannerHolder holder) {
        // The flag is set before any work, so a second call on the same holder returns at once;
        // nothing here sets it back to false.
        if (holder.loaded) return; else holder.loaded = true;

        var adView = holder.adView = new AdView(holder.activity);
        adView.setAdUnitId(holder.adUnitId);

        Activity activity = holder.activity;
        Context context = activity;
        // available width in dp
        int widthDp;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Rect bounds = activity.getWindowManager().getCurrentWindowMetrics().getBounds();
            float containerWidth = holder.container.getWidth();
            // On API 30 and later, the container's width is used once it has been laid out
            // (non-zero), otherwise the full window width, divided by density to get dp; e.g. 1080
            // px at density 2.625 gives 411 dp after the int cast.
            widthDp = (int) ((containerWidth == 0.0F ? bounds.width() : containerWidth) / context.getResources().getDisplayMetrics().density);
        } else {
            Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            defaultDisplay.getMetrics(metrics);
            // Older APIs always use the whole display width and ignore the container.
            widthDp = (int) (metrics.widthPixels / metrics.density);
        }
        AdSize presetSize = AdSize.BANNER;
        ClientUtilities sharedInstance = ClientUtilitiesHolder.instance;
        Resources resources;
        DisplayMetrics displayMetrics;
        int heightDp;
        // Screen height in dp comes from the application context's resources when available; any
        // missing context, resources, metrics or configuration gives -1, which leads to
        // AdSize.INVALID.
        if (context != null && (resources = (context.getApplicationContext() != null
                ? context.getApplicationContext() : context).getResources()) != null
                && (displayMetrics = resources.getDisplayMetrics()) != null && resources.getConfiguration() != null) {
            heightDp = Math.round(displayMetrics.heightPixels / displayMetrics.density);
        } else {
            heightDp = -1;
        }
        AdSize size;
        if (heightDp == -1) {
            size = AdSize.INVALID;
        } else {
            // banner height: at most 15% of the screen height (and 90), at least 50
            int maxHeight = Math.min(90, Math.round(heightDp * 0.15F));
            int height;
            // Width bands pick the height: above 655 dp it scales a 728x90 shape, 633 to 655 is
            // fixed at 81, 527 to 632 scales 468x60, 433 to 526 is fixed at 68, and the rest scale
            // 320x50. E.g. 411 dp wide on a 914 dp tall screen gives round(411/320*50)=64, and the
            // cap is min(90, round(137.1))=90, so the size is 411x64.
            if (widthDp > 655) {
                height = Math.round(widthDp / 728.0F * 90.0F);
            } else if (widthDp > 632) {
                height = 81;
            } else if (widthDp > 526) {
                height = Math.round(widthDp / 468.0F * 60.0F);
            } else if (widthDp > 432) {
                height = 68;
            } else {
                height = Math.round(widthDp / 320.0F * 50.0F);
            }
            size = new AdSize(widthDp, Math.max(Math.min(height, maxHeight), 50));
        }
        size.isAdaptive = true; adView.setAdSize(size);
        AdRequest request = new AdRequest(new AdRequest.Builder());
        // The listener is attached before loadAd, so the result of this request reaches it.
        holder.adView.setAdListener(new BannerListener(holder));
        holder.adView.loadAd(request);
    }

    public BannerHolder(Activity activity, String adUnitId, FrameLayout container) {
        this.activity = activity;
        this.container = container;
        this.adUnitId = adUnitId;
    }
}

package androidx.activity.result;

/**
 * Stand-in for the Mobile Ads FullScreenContentCallback (R8 placed it here): the stand-in ads call
 * {@link #c()} when an ad is shown and {@link #e()} when it is dismissed; {@link #d()} is the
 * failed-to-show call, which the stand-in never makes.
 */
public abstract class d_2 {
    public void c() {
    }

    public void d() {
    }

    public void e() {
    }
}

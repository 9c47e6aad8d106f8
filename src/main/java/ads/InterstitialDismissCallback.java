package ads;

/**
 * Clears the holder's ad once a dismissal callback arrives.
 */
public final class InterstitialDismissCallback extends androidx.activity.result.d_2 {
    public final InterstitialHolder holder;
    public InterstitialDismissCallback(InterstitialHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void e() {
        holder.ad = null;
    }
}

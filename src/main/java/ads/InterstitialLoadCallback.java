package ads;

import z2.j_2;

/**
 * Keeps the loaded interstitial; holder.ad is null whenever none is ready.
 */
public final class InterstitialLoadCallback extends i3.b_2 {
    public final InterstitialHolder holder;
    public InterstitialLoadCallback(InterstitialHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void j(Object o) {
        holder.ad = (i3.a_2) o;
    }

    @Override
    public final void h(j_2 loadAdError) {
        // Cleared on failure so an earlier ad is not kept.
        holder.ad = null;
    }
}

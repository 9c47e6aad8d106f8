/*
 * On a successful banner load, the holder's container is emptied and the loaded AdView is put in
 * it, replacing whatever it held.
 */
package ads;

public final class BannerListener extends com.google.android.gms.ads.AdListener {
    public final BannerHolder holder;
    public BannerListener(BannerHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onAdLoaded() {
        holder.container.removeAllViews();
        holder.container.addView(holder.adView);
    }
}

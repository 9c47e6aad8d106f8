package ads;

/**
 * Puts the banner into its container once it has loaded.
 */
public final class BannerListener extends z2.c_2 {
    public final BannerHolder holder;
    public BannerListener(BannerHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void h() {
        // Existing children are removed first, so the banner is the container's only view.
        holder.container.removeAllViews();
        holder.container.addView(holder.adView);
    }
}

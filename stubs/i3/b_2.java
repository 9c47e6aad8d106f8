package i3;

/**
 * Stand-in for the Mobile Ads InterstitialAdLoadCallback (also used for the video ad): {@code j}
 * gets the loaded ad, {@code h} the error.
 */
public abstract class b_2 {
    public void j(Object ad) {
    }

    public void h(com.google.android.gms.ads.LoadAdError loadAdError) {
    }
}

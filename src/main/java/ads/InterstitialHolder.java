/*
 * Shared state for one activity's interstitial: a request built once for reuse, and the current
 * ad, set by the load callback and cleared on load failure or dismissal.
 */
package ads;

import android.app.Activity;

public final class InterstitialHolder {
    public final Activity activity;
    public final com.google.android.gms.ads.AdRequest request;
    public com.google.android.gms.ads.interstitial.InterstitialAd ad;

    public InterstitialHolder(Activity activity) {
        this.activity = activity;
        request = new com.google.android.gms.ads.AdRequest(new com.google.android.gms.ads.AdRequest.Builder());
    }
}

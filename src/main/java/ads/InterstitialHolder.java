package ads;

import android.app.Activity;

/**
 * Holds one reusable ad request and the current interstitial, which is null when none is loaded.
 */
public final class InterstitialHolder {
    public final Activity activity;
    public final z2.e_2 request;
    public i3.a_2 ad;

    public InterstitialHolder(Activity activity) {
        this.activity = activity;
        request = new z2.e_2(new z2.e_2.a_2());
    }
}

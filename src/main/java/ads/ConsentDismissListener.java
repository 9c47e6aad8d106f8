/*
 * Once the consent form is dismissed, the ad SDKs are initialized through the ConsentManager,
 * using its stored init listener and this callback.
 */
package ads;

import com.google.android.ump.ConsentForm;

import v2.j_2;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentManager consent;
    public final j_2 callback;
    public ConsentDismissListener(ConsentManager consent, j_2 callback) {
        this.consent = consent; this.callback = callback;
    }

    @Override
    public final void onConsentFormDismissed() {
        consent.initializeAds(consent.initListener, callback);
    }
}

package ads;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import v2.j_2;

/**
 * Failure path of the consent flow (the consent-info update or the form's load): ads are still
 * initialized, without consent.
 */
public final class ConsentFailureListener implements UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final ConsentManager consent;
    public final j_2 callback;

    public ConsentFailureListener(ConsentManager consent, j_2 callback) {
        this.consent = consent;
        this.callback = callback;
    }

    @Override
    public final void onConsentFormLoadFailure(FormError error) {
        consent.initializeAds(consent.initListener, callback);
    }
}

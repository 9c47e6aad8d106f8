/*
 * A failure to load the consent form does not stop ad setup: the ad SDKs are still initialized
 * with the manager's stored init listener and this callback.
 */
package ads;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import v2.j_2;

public final class ConsentInfoListener implements UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final ConsentManager consent;
    public final j_2 callback;
    public ConsentInfoListener(ConsentManager consent, j_2 callback) {
        this.consent = consent; this.callback = callback;
    }

    @Override
    public final void onConsentFormLoadFailure(FormError info) {
        consent.initializeAds(consent.initListener, callback);
    }
}

package com.google.android.ump;

/** Stand-in for UMP's UserMessagingPlatform: only its form-load listeners. */
public final class UserMessagingPlatform {
    /** Stand-in for OnConsentFormLoadSuccessListener: {@code onConsentFormLoadSuccess} gets the loaded form. */
    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    /**
     * Stand-in for UMP's failure listeners (consent-info update and form load share it):
     * {@code onConsentFormLoadFailure} gets the error.
     */
    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }
}

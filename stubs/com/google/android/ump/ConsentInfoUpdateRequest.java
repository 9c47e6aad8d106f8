package com.google.android.ump;

import android.app.Activity;

import consent.FormSpec;

/**
 * Stand-in for UMP's consent-info update request. There is no server: the consent status is the
 * stored one, a form is available when it says consent is required (2), and the update succeeds.
 */
public final class ConsentInfoUpdateRequest implements Runnable {
    public final ConsentInfoRequester requester;
    public final ConsentInformation.OnConsentInfoUpdateSuccessListener onSuccess;

    public ConsentInfoUpdateRequest(ConsentInfoRequester requester, Activity activity, ConsentRequestParameters params, ConsentInformation.OnConsentInfoUpdateSuccessListener onSuccess, UserMessagingPlatform.OnConsentFormLoadFailureListener onFailure) {
        this.requester = requester;
        this.onSuccess = onSuccess;
    }

    @Override
    public final void run() {
        boolean required = requester.store.prefs.getInt("consent_status", 0) == 2;
        requester.formLoader.availableForm.set(required ? new FormSpec("about:blank",
                "<html><body><p>Consent</p><a href=\"consent://dismiss\">OK</a></body></html>") : null);
        onSuccess.onConsentInfoUpdateSuccess();
    }
}

package com.google.android.ump;

/** Stand-in for UMP's ConsentInformation; {@link OnConsentInfoUpdateSuccessListener} is its update-success listener. */
public interface ConsentInformation {
    /** Stand-in for OnConsentInfoUpdateSuccessListener. */
    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }
}

package consent;

import com.google.android.ump.UserMessagingPlatform;

/** Stand-in for UMP's pair of form-load listeners waiting on a loading form. */
public final class LoadCallbacks {
    public final UserMessagingPlatform.OnConsentFormLoadSuccessListener onLoad;
    public final UserMessagingPlatform.OnConsentFormLoadFailureListener onError;

    public LoadCallbacks(UserMessagingPlatform.OnConsentFormLoadSuccessListener onLoad, UserMessagingPlatform.OnConsentFormLoadFailureListener onError) {
        this.onLoad = onLoad;
        this.onError = onError;
    }
}

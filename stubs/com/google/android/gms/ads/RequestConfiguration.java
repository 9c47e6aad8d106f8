package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Mobile Ads RequestConfiguration: {@link #tagForChildDirectedTreatment} the
 * child-directed tag, {@link #tagForUnderAgeOfConsent} the under-age-of-consent tag (-1 unset),
 * {@link #maxAdContentRating} the maximum content rating, {@link #testDeviceIds} the test device
 * ids. {@link Builder} is its builder.
 */
public final class RequestConfiguration {
    public final int tagForChildDirectedTreatment;
    public final int tagForUnderAgeOfConsent;
    public final String maxAdContentRating;
    public final List testDeviceIds;

    public RequestConfiguration(int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent,
            String maxAdContentRating, List testDeviceIds) {
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
        this.maxAdContentRating = maxAdContentRating;
        this.testDeviceIds = testDeviceIds;
    }

    /** Stand-in for RequestConfiguration.Builder. */
    public static final class Builder {
        public int tagForChildDirectedTreatment = -1;
        public int tagForUnderAgeOfConsent = -1;
        public String maxAdContentRating = null;
        public final List testDeviceIds = new ArrayList();

        public final void setTagForChildDirectedTreatment(int tag) {
            this.tagForChildDirectedTreatment = tag;
        }

        public final void setTagForUnderAgeOfConsent(int tag) {
            this.tagForUnderAgeOfConsent = tag;
        }
    }
}

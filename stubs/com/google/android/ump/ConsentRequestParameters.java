package com.google.android.ump;

/**
 * Stand-in for UMP's ConsentRequestParameters; {@link Builder} is its builder, {@code tagForUnderAgeOfConsent} the
 * under-age-of-consent tag (the stand-in asks no server, so it goes nowhere).
 */
public final class ConsentRequestParameters {
    public ConsentRequestParameters(Builder builder) {
    }

    /** Stand-in for ConsentRequestParameters.Builder. */
    public static final class Builder {
        public boolean tagForUnderAgeOfConsent;
    }
}

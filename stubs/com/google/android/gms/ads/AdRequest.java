package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads AdRequest; {@link Builder} is its builder. Carries nothing. */
public final class AdRequest {
    public AdRequest(Builder builder) {
    }

    /** Stand-in for AdRequest.Builder. */
    public static final class Builder {
    }
}

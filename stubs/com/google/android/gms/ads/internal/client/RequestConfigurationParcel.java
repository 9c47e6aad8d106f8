package com.google.android.gms.ads.internal.client;

/** Stand-in for the Mobile Ads parcel that carries a RequestConfiguration to the settings client. */
public final class RequestConfigurationParcel {
    public RequestConfigurationParcel(com.google.android.gms.ads.RequestConfiguration configuration) {
    }
}

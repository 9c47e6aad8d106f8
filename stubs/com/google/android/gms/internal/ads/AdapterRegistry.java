package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads mediation adapter registry handed to the settings client. */
public final class AdapterRegistry {
}

package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads client singleton holder: {@link #instance} the shared instance. */
public final class ClientUtilitiesHolder {
    public static final ClientUtilities instance = new ClientUtilities();
}

package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads shared client utilities; the app only reads the instance. */
public final class ClientUtilities {
}

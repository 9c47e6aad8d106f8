package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads SDK's internal logger; the app only reads it into a local. */
public final class AdsLogger {
}

package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads LoadAdError. The stand-in's loads never fail, so none is made. */
public final class LoadAdError {
}

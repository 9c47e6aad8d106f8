package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads switches for initializing in the background: both off. */
public final class BackgroundInitSwitch {
    public static final BackgroundInitSwitch first = new BackgroundInitSwitch();
    public static final BackgroundInitSwitch second = new BackgroundInitSwitch();

    public final Object get() {
        return Boolean.FALSE;
    }
}

package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads AdSize (a width and height in dp); {@link #isAdaptive} marks an
 * adaptive size. {@link #BANNER} is the standard 320x50 banner, {@link #INVALID} the invalid size.
 */
public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize INVALID = new AdSize(0, 0);

    public boolean isAdaptive;

    public AdSize(int width, int height) {
    }
}

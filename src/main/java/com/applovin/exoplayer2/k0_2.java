package com.applovin.exoplayer2;

import quavotro.hapticfeedback.customads.AppOpenAds;

/**
 * App-open ad callback that does nothing when the ad step ends (the app returning to the front
 * shows the ad over whatever screen is there).
 */
public final class k0_2 implements AppOpenAds.AdCallback {
    public k0_2(int kind) {
    }

    @Override
    public final void onFinished() {
    }
}

package ads;

import quavotro.hapticfeedback.customads.AppOpenAds;

/**
 * App-open ad callback that does nothing when the ad step ends (the app returning to the front
 * shows the ad over whatever screen is there).
 */
public final class NoOpAdCallback implements AppOpenAds.AdCallback {
    public NoOpAdCallback(int kind) {
    }

    @Override
    public final void onFinished() {
    }
}

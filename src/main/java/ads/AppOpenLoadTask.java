/*
 * When run, this asks the shared AppOpenAds object to show an ad on its current activity, passing
 * false and a no-op callback.
 */
package ads;

import quavotro.hapticfeedback.customads.AppOpenAds;

public final class AppOpenLoadTask implements Runnable {
    public final AppOpenAds ads;
    public AppOpenLoadTask(AppOpenAds ads) {
        this.ads = ads;
    }

    @Override
    public final void run() {
        ads.showAdIfAvailable(ads.currentActivity, false, new NoOpAdCallback(4));
    }
}

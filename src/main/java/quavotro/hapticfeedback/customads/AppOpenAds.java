package quavotro.hapticfeedback.customads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import ads.AppOpenLoadTask;

import quavotro.hapticfeedback.managers.ContextManager;
import quavotro.hapticfeedback.ui.activities.SplashActivity;

import java.util.Date;

import app.activation.ActivationManager;

import config.AppConfig;

import app.purchase.SplashLoadCallback;

import ads.AppOpenLoadCallback;

/**
 * Holds at most one loaded app open ad, tracks the foreground activity, shows the ad on request
 * and loads a new one after it closes.
 */
public class AppOpenAds implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public AppOpenAd appOpenAd = null;
    public boolean isLoading = false;
    public boolean isShowingAd = false;
    public long loadTime = 0;
    public final AppConfig adConfig = new AppConfig();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public Activity currentActivity;
    public final ActivationManager premiumChecker = new ActivationManager(ContextManager.getContext());

    public interface AdCallback {
        void onFinished();
    }

    public AppOpenAds(Application application) {
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.instance.lifecycle.addObserver(this);
    }

    /**
     * Utility method to check if ad exists and was loaded less than four hours ago.
     */
    public final boolean isAdAvailable() {
        // 14400000 ms is 4 h × 3600 s × 1000 ms. An older ad counts as unavailable, which also
        // lets loadAd fetch a fresh one.
        return appOpenAd != null && (new Date()).getTime() - this.loadTime < 14400000L;
    }

    /**
     * LifecycleObserver method called when the app moves to foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        // Loads only without an activation key, 200 ms later on the main looper.
        if (!premiumChecker.hasActivationKey())
            mainHandler.postDelayed(new AppOpenLoadTask(this), 200);
    }

    /**
     * ActivityLifecycleCallback methods.
     */
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Update the current activity only while no ad is showing.
        if (!isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    public final void showAdIfAvailable(final Activity activity, boolean onActivateClick, AdCallback callback) {
        // Skip the splash screen unless the ad was requested by an activate click.
        if (!onActivateClick && currentActivity.getClass().getName().equals(SplashActivity.class.getName())) {
            return;
        }
        // If the app open ad is already showing, do nothing.
        if (isShowingAd) {
            return;
        }

        // If the app open ad is not available yet, invoke the callback.
        if (!isAdAvailable()) {
            // With no fresh ad the caller continues at once. Otherwise the callback runs only from
            // the first two overrides below, never from the third.
            callback.onFinished();
            return;
        }

        appOpenAd.setFullScreenContentCallback(
                new FullScreenContentCallback() {
                    @Override
                    public final void onAdShowedFullScreenContent() {
                        // Set the reference to null so isAdAvailable() returns false.
                        AppOpenAds.this.appOpenAd = null;
                        isShowingAd = false;

                        callback.onFinished();
                        loadAd(activity, null);
                    }

                    @Override
                    public final void onAdFailedToShowFullScreenContent() {
                        // Set the reference to null so isAdAvailable() returns false.
                        AppOpenAds.this.appOpenAd = null;
                        isShowingAd = false;

                        callback.onFinished();
                        loadAd(activity, null);
                    }

                    @Override
                    public final void onAdDismissedFullScreenContent() {
                    }
                });
        // Set before the show call, so activities started while the ad is up leave currentActivity
        // unchanged.
        isShowingAd = true;
        appOpenAd.show(activity);
    }

    /**
     * Request an ad.
     */
    public final void loadAd(Activity activity, SplashLoadCallback splashLoadCallback) {
        // Do not load ad if there is an unused ad or one is already loading.
        if (isLoading || isAdAvailable()) {
            return;
        }
        // Set before the request, so a second call made while loading returns early.
        isLoading = true;
        AppOpenAd.load(
                activity, "ca-app-pub-0000000000000000/0000000000", new AdRequest(new AdRequest.Builder()),
                new AppOpenLoadCallback(AppOpenAds.this, splashLoadCallback));
    }
}

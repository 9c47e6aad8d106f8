package com.google.android.ump;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Stand-in for UMP's lifecycle watcher of the activity that shows a form; the stand-in's form needs
 * nothing from it.
 */
public final class FormLifecycleWatcher implements Application.ActivityLifecycleCallbacks {
    public FormLifecycleWatcher(ConsentForm form, Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

package com.google.android.ump;

import android.app.Application;
import android.app.Dialog;

import consent.FormHost;
import consent.FormSpec;
import consent.FormViewFactory;
import consent.FormWebView;
import consent.LoadCallbacks;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for UMP's ConsentForm: {@code dialog} shows its {@code webView}, {@code shown} lets it
 * show once, {@code dismissListener} hears its close, {@code lifecycleWatcher} watches the showing
 * activity; {@code loadCallback} waits for the page, {@code spec} is the page.
 */
public final class ConsentForm {
    public final Application application;
    public final FormHost host;
    public Dialog dialog;
    public FormWebView webView;
    public final AtomicBoolean shown = new AtomicBoolean(false);
    public final AtomicReference<OnConsentFormDismissedListener> dismissListener = new AtomicReference<>();
    public final AtomicReference<FormLifecycleWatcher> lifecycleWatcher = new AtomicReference<>();
    public final AtomicReference<LoadCallbacks> loadCallback = new AtomicReference<>();
    public final FormSpec spec;
    public final Object viewFactory;

    public ConsentForm(Application application, FormHost host, FormSpec spec, FormViewFactory viewFactory) {
        this.application = application;
        this.host = host;
        this.spec = spec;
        this.viewFactory = viewFactory;
    }

    /** Stand-in for UMP's OnConsentFormDismissedListener: {@code onConsentFormDismissed()} once the form is closed. */
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed();
    }
}

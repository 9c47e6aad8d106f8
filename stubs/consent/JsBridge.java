package consent;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormLifecycleWatcher;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Stand-in for UMP's bridge between the form page and its form: {@link #loaded()} hands the form
 * to the waiting load listener; {@link #dismiss()} stores the consent as obtained, closes the form
 * and tells its dismiss listener.
 */
public final class JsBridge {
    public final Provider formProvider;
    public final ConsentStore store;

    public JsBridge(Provider formProvider, ConsentStore store) {
        this.formProvider = formProvider;
        this.store = store;
    }

    public final void loaded() {
        ConsentForm form = (ConsentForm) formProvider.get();
        LoadCallbacks callbacks = form.loadCallback.getAndSet(null);
        if (callbacks != null) {
            callbacks.onLoad.onConsentFormLoadSuccess(form);
        }
    }

    public final void dismiss() {
        ConsentForm form = (ConsentForm) formProvider.get();
        store.prefs.edit().putInt("consent_status", 3).apply();
        if (form.dialog != null) {
            form.dialog.dismiss();
        }
        FormLifecycleWatcher watcher = form.lifecycleWatcher.getAndSet(null);
        if (watcher != null) {
            form.application.unregisterActivityLifecycleCallbacks(watcher);
        }
        ConsentForm.OnConsentFormDismissedListener listener = form.dismissListener.getAndSet(null);
        if (listener != null) {
            listener.onConsentFormDismissed();
        }
    }
}

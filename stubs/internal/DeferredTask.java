package internal;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormException;

import consent.LoadCallbacks;

/**
 * Stand-in for UMP's deferred form task; the kind the app posts, 6, is the load timeout: a form
 * still loading fails with an error.
 */
public final class DeferredTask implements Runnable {
    public final Object target;

    public DeferredTask(Object target, int kind) {
        this.target = target;
    }

    @Override
    public final void run() {
        ConsentForm form = (ConsentForm) target;
        LoadCallbacks callbacks = form.loadCallback.getAndSet(null);
        if (callbacks != null) {
            callbacks.onError.onConsentFormLoadFailure(new FormException(2, "The form did not load in time.").toFormError());
        }
    }
}

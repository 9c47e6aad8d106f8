package internal;

import consent.LoadCallbacks;

import n4.k_2;
import n4.v0_2;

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
        k_2 form = (k_2) target;
        LoadCallbacks callbacks = form.loadCallback.getAndSet(null);
        if (callbacks != null) {
            callbacks.onError.a(new v0_2(2, "The form did not load in time.").a());
        }
    }
}

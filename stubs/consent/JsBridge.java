package consent;

import n4.k_2;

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
        k_2 form = (k_2) formProvider.get();
        LoadCallbacks callbacks = form.loadCallback.getAndSet(null);
        if (callbacks != null) {
            callbacks.onLoad.b(form);
        }
    }

    public final void dismiss() {
        k_2 form = (k_2) formProvider.get();
        store.prefs.edit().putInt("consent_status", 3).apply();
        if (form.f != null) {
            form.f.dismiss();
        }
        n4.i_2 watcher = form.k.getAndSet(null);
        if (watcher != null) {
            form.a.unregisterActivityLifecycleCallbacks(watcher);
        }
        r6.b_2 listener = form.j.getAndSet(null);
        if (listener != null) {
            listener.a();
        }
    }
}

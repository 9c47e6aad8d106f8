package app.overlay;

import android.app.Application;

import consent.FormHost;
import consent.Provider;

/**
 * Stand-in for UMP's indexed factory (written unqualified beside the consent flow): the one kind
 * the app builds, 3, is the form host.
 */
public final class IndexedFactory implements Provider<FormHost> {
    public final Provider appProvider;

    public IndexedFactory(Provider appProvider, int kind) {
        this.appProvider = appProvider;
    }

    @Override
    public final FormHost get() {
        return new FormHost((Application) appProvider.get());
    }
}

package consent;

import android.app.Application;

import n4.k_2;

/** Stand-in for UMP's factory of a consent form. */
public final class FormFactory implements Provider<k_2> {
    public final Provider appProvider;
    public final Provider hostProvider;
    public final Provider specProvider;
    public final FormViewFactory viewFactory;

    public FormFactory(Provider appProvider, Provider storageProvider, Provider hostProvider,
            Provider clientProvider, Provider specProvider, FormViewFactory viewFactory) {
        this.appProvider = appProvider;
        this.hostProvider = hostProvider;
        this.specProvider = specProvider;
        this.viewFactory = viewFactory;
    }

    @Override
    public final k_2 get() {
        return new k_2((Application) appProvider.get(), (FormHost) hostProvider.get(),
                (FormSpec) specProvider.get(), viewFactory);
    }
}

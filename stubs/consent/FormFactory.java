/*
 * Each get builds a new ConsentForm from the application, host, spec and view factory.
 */
package consent;

import android.app.Application;

import com.google.android.ump.ConsentForm;

/** Stand-in for UMP's factory of a consent form. */
public final class FormFactory implements Provider<ConsentForm> {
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
    public final ConsentForm get() {
        return new ConsentForm((Application) appProvider.get(), (FormHost) hostProvider.get(),
                (FormSpec) specProvider.get(), viewFactory);
    }
}

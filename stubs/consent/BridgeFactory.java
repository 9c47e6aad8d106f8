/*
 * Each get builds a new JsBridge from form and settings.
 */
package consent;

/** Stand-in for UMP's factory of a form's page bridge. */
public final class BridgeFactory implements Provider<JsBridge> {
    public final Provider settingsProvider;
    public final Provider formProvider;

    public BridgeFactory(Provider appProvider, Provider hostProvider, Provider settingsProvider,
            Provider clientConfig, Provider formProvider, Provider clientProvider) {
        this.settingsProvider = settingsProvider;
        this.formProvider = formProvider;
    }

    @Override
    public final JsBridge get() {
        return new JsBridge(formProvider, (ConsentStore) settingsProvider.get());
    }
}

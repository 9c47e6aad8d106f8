package consent;

/**
 * Stand-in for UMP's component that provides the application, the stored settings and the
 * consent client to a form's parts.
 */
public final class ConsentComponent {
    public final Provider appProvider;
    public final Provider settingsProvider;
    public final Provider clientConfig;
    public final Provider clientProvider;
    public final Provider storageProvider;

    public ConsentComponent(Provider appProvider, Provider settingsProvider, Provider clientConfig,
            Provider clientProvider, Provider storageProvider) {
        this.appProvider = appProvider;
        this.settingsProvider = settingsProvider;
        this.clientConfig = clientConfig;
        this.clientProvider = clientProvider;
        this.storageProvider = storageProvider;
    }
}

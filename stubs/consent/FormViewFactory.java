package consent;

/** Stand-in for UMP's factory of a form's view parts: its host and its page bridge. */
public final class FormViewFactory {
    public final Provider<FormHost> hostProvider;
    public final Provider bridgeProvider;

    public FormViewFactory(Provider hostProvider, BridgeFactory bridgeFactory) {
        this.hostProvider = hostProvider;
        this.bridgeProvider = bridgeFactory;
    }
}

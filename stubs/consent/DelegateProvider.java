package consent;

/** Stand-in for UMP's internal provider whose {@code delegate} is filled in after it is handed out. */
public final class DelegateProvider<T> implements Provider<T> {
    public Provider<T> delegate;

    @Override
    public final T get() {
        return delegate.get();
    }
}

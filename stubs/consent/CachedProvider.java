package consent;

/** Stand-in for UMP's internal caching provider: {@link #of} makes one that builds its value once. */
public final class CachedProvider<T> implements Provider<T> {
    public final Provider<T> source;
    public T value;

    public CachedProvider(Provider<T> source) {
        this.source = source;
    }

    public static Provider of(Provider source) {
        return new CachedProvider(source);
    }

    @Override
    public final synchronized T get() {
        if (value == null) {
            value = source.get();
        }
        return value;
    }
}

package consent;

/** Stand-in for UMP's internal provider (a dependency-injection factory). */
public interface Provider<T> {
    T get();
}

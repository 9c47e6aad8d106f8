package common;

import consent.Provider;

/** Stand-in for UMP's internal provider of a fixed instance. */
public final class InstanceProvider<T> implements Provider<T> {
    public final T instance;

    public InstanceProvider(T instance) {
        this.instance = instance;
    }

    @Override
    public final T get() {
        return instance;
    }
}

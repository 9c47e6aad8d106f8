package consent;

/** Stand-in for UMP's pair of form-load listeners waiting on a loading form. */
public final class LoadCallbacks {
    public final r6.f_2 onLoad;
    public final r6.e_2 onError;

    public LoadCallbacks(r6.f_2 onLoad, r6.e_2 onError) {
        this.onLoad = onLoad;
        this.onError = onError;
    }
}

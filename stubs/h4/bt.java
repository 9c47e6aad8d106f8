package h4;

/** Stand-in for the Mobile Ads switches for initializing in the background: both off. */
public final class bt {
    public static final bt a = new bt();
    public static final bt b = new bt();

    public final Object d() {
        return Boolean.FALSE;
    }
}

package h4;

/** Stand-in for the Mobile Ads client singleton holder: {@link #b} the shared instance. */
public final class ma0 {
    public static final zv1 b = new zv1();
}

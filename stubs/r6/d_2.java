package r6;

/**
 * Stand-in for UMP's ConsentRequestParameters; {@link a_2} is its builder, {@code a} the
 * under-age-of-consent tag (the stand-in asks no server, so it goes nowhere).
 */
public final class d_2 {
    public d_2(a_2 builder) {
    }

    /** Stand-in for ConsentRequestParameters.Builder. */
    public static final class a_2 {
        public boolean a;
    }
}

package z2;

/** Stand-in for the Mobile Ads AdRequest; {@link a_2} is its builder. Carries nothing. */
public final class e_2 {
    public e_2(a_2 builder) {
    }

    /** Stand-in for AdRequest.Builder. */
    public static final class a_2 {
    }
}

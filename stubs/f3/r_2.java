package f3;

/**
 * Stand-in for the Mobile Ads client-side registry: {@link #d} is the instance, {@link #c} reads a
 * flag's value.
 */
public final class r_2 {
    public static final r_2 d = new r_2();

    public final a_2 c = new a_2();

    /** Stand-in for the flag reader. */
    public static final class a_2 {
        public final Object a(h4.sr flag) {
            return flag.c;
        }
    }
}

package z2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Mobile Ads RequestConfiguration: {@link #a} the child-directed tag, {@link #b}
 * the under-age-of-consent tag (-1 unset), {@link #c} the maximum content rating, {@link #d} the
 * test device ids. {@link a_2} is its builder.
 */
public final class n_2 {
    public final int a;
    public final int b;
    public final String c;
    public final List d;

    public n_2(int a, int b, String c, List d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    /** Stand-in for RequestConfiguration.Builder. */
    public static final class a_2 {
        public int a = -1;
        public int b = -1;
        public String c = null;
        public final List d = new ArrayList();

        /** setTagForChildDirectedTreatment */
        public final void a(int tag) {
            this.a = tag;
        }

        /** setTagForUnderAgeOfConsent */
        public final void b(int tag) {
            this.b = tag;
        }
    }
}

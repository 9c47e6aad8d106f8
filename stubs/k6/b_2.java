package k6;

import android.os.Bundle;

/** Stand-in for Play Core's request-extras helper: the (empty) options bundle sent with a review request. */
public final class b_2 {
    public static Bundle a() {
        return new Bundle();
    }
}

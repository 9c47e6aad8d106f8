package h2;

import android.content.Context;

/**
 * Stand-in for the billing library's holder of its PURCHASES_UPDATED receiver: {@code c} the
 * context it is registered on, {@code d} the receiver ({@link y_2}).
 */
public final class z {
    public final Object c;
    public final Object d;

    public z(Context context, g_2 listener) {
        c = context;
        d = new y_2(this, listener);
    }
}

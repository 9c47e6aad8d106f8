package h2;

import java.util.concurrent.Callable;

/** Stand-in for the billing library's acknowledge request; the stand-in store accepts it. */
public final class i_2 implements Callable<Object> {
    public final b_2 a;
    public final a_2 b;
    public final v2.j_2 c;

    public i_2(b_2 client, a_2 params, v2.j_2 listener) {
        a = client;
        b = params;
        c = listener;
    }

    @Override
    public final Object call() {
        c.a(v_2.i);
        return null;
    }
}

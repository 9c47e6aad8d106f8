package h2;

/**
 * Stand-in for the billing library's timeout of an acknowledge request ({@code b} 0): the listener
 * {@code a} hears SERVICE_TIMEOUT. See {@link b_2#u}.
 */
public final class j_2 implements Runnable {
    public final Object a;
    public final int b;

    public j_2(Object listener, int kind) {
        a = listener;
        b = kind;
    }

    @Override
    public final void run() {
        ((v2.j_2) a).a(v_2.k);
    }
}
